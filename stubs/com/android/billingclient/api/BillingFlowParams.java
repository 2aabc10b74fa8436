package com.android.billingclient.api;

/**
 * Stand-in for Play Billing 3.x BillingFlowParams: carries nothing, the stand-in store has no purchases.
 */
public class BillingFlowParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
