package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing 3.x SkuDetailsParams: carries nothing, the stand-in store has no
 * products.
 */
public class SkuDetailsParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSkusList(List<String> skusList) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
