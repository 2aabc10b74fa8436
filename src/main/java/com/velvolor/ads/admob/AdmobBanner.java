/*
 * Loads a fixed standard-size banner for the configured unit ID and reports the outcome to an
 * optional listener. Each load call builds a new AdView. That view reaches the caller only through
 * onAdLoaded, so a load with no listener set leaves it unreachable.
 */
package com.velvolor.ads.admob;

import android.content.Context;

import com.velvolor.ads.DeviceId;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBanner {
    private Context context;
    private AdmobAdsListener listener;
    private String admobId;

    public AdmobBanner(Context context) {
        this.context = context;
    }

    public AdmobBanner setAdmobId(String admobId) {
        this.admobId = admobId;
        return this;
    }

    public AdmobBanner setListener(AdmobAdsListener listener) {
        this.listener = listener;
        return this;
    }

    public void load() {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(admobId);
        // Uses the ID stored in DeviceId as a test device. That ID is empty unless
        // generateDeviceId has already run.
        AdRequest request = new AdRequest.Builder().addTestDevice(DeviceId.getInstance().getGoogleDeviceId()).build();

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (listener != null) {
                    listener.onAdFailedToLoad(errorCode);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) {
                    // Passes the loaded view so the caller can attach it to its own layout.
                    listener.onAdLoaded(adView);
                }
            }
        });

        adView.loadAd(request);
    }
}
