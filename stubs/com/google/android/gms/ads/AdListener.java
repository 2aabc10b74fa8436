package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener: empty callbacks. No ad ever fills, so only onAdFailedToLoad is
 * ever called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
