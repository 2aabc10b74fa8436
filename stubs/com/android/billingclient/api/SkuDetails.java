package com.android.billingclient.api;

/**
 * Stand-in for Play Billing 3.x SkuDetails: a type only, the stand-in store has no products.
 */
public class SkuDetails {
    private SkuDetails() {
    }
}
