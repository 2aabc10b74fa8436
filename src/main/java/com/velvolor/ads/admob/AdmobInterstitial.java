/*
 * Loads a full-screen ad manager interstitial for the configured unit ID and relays loaded, failed
 * and closed events to an optional listener, logging each one. Every load call replaces the stored
 * ad with a new one and returns it so the caller can show it later. On success the listener
 * receives null, because an interstitial has no view to place.
 */
package com.velvolor.ads.admob;

import android.content.Context;
import android.util.Log;

import com.velvolor.ads.DeviceId;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class AdmobInterstitial {
    private Context context;
    private AdmobAdsListener listener;
    private String admobId;
    /**
     * Refers only to the ad from the most recent load call.
     */
    private PublisherInterstitialAd interstitialAd;


    public AdmobInterstitial(Context context) {
        this.context = context;
    }

    public AdmobInterstitial setAdmobId(String admobId) {
        this.admobId = admobId;
        return this;
    }

    public AdmobInterstitial setListener(AdmobAdsListener listener) {
        this.listener = listener;
        return this;
    }


    public PublisherInterstitialAd load(){
        // For DFP interstitial
        interstitialAd = new PublisherInterstitialAd(context);
        interstitialAd.setAdUnitId(admobId);

        // Uses the same test-device ID as the banners, read from the DeviceId singleton.
        PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder().addTestDevice(DeviceId.getInstance().getGoogleDeviceId());
        interstitialAd.loadAd(requestBuilder.build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i("Orvel", "onAdLoaded");
                if (listener != null) {
                    listener.onAdLoaded(null);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.i("Orvel", "onAdFailedToLoad: " + errorCode);
                if (listener != null) {
                    listener.onAdFailedToLoad(errorCode);
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (listener != null) {
                    Log.i("Orvel", "onAdClosed");
                    // Only interstitials report this event, since neither banner class calls
                    // onAdClosed.
                    listener.onAdClosed();
                }
            }
        });

        // The returned ad is normally still loading when this method returns, because loadAd
        // completes asynchronously.
        return interstitialAd;
    }
}
