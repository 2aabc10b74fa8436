package com.android.billingclient.api;

/**
 * Stand-in for Play Billing 3.x ConsumeParams: carries nothing, the stand-in store has no purchases.
 */
public class ConsumeParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public ConsumeParams build() {
            return new ConsumeParams();
        }
    }
}
