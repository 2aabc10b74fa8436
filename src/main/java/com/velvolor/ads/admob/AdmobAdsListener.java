/*
 * Callback base class with empty methods, so subclasses override only the events they need.
 */
package com.velvolor.ads.admob;

import android.view.View;

public class AdmobAdsListener {
    public void onAdLoaded(View adView) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
