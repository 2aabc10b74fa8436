/*
 * Builds and loads a banner whose size follows the full screen width in the current orientation,
 * and forwards load success or failure to an optional listener. Callers configure it through
 * chained setters and then call load. Each call creates a new AdView, and the caller receives that
 * view only through onAdLoaded.
 */
package com.velvolor.ads.admob;

import android.content.Context;
import android.util.DisplayMetrics;

import com.velvolor.ads.DeviceId;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobAdaptiveBanner {
    private Context context;
    private AdmobAdsListener listener;
    private String admobId;

    public AdmobAdaptiveBanner(Context context) {
        this.context = context;
    }

    public AdmobAdaptiveBanner setAdmobId(String admobId) {
        this.admobId = admobId;
        return this;
    }

    public AdmobAdaptiveBanner setListener(AdmobAdsListener listener) {
        this.listener = listener;
        return this;
    }

    public void load() {
        final AdView adView = new AdView(context);
        adView.setAdUnitId(admobId);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The listener is optional, so with none set the loaded view and any errors are
                // dropped.
                if (listener != null) {
                    listener.onAdLoaded(adView);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (listener != null) {
                    listener.onAdFailedToLoad(errorCode);
                }
            }
        });

        // Marks the ID held by DeviceId as a test device, so DeviceId.generateDeviceId should have
        // run before this point.
        AdRequest request = new AdRequest.Builder().addTestDevice(DeviceId.getInstance().getGoogleDeviceId()).build();

        // Both the size and the unit ID are set before loadAd is called.
        adView.setAdSize(getAdSize());
        adView.loadAd(request);
    }

    private AdSize getAdSize() {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to density-independent units and truncates the result: 1080 px at
        // density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(context, adWidth);
    }
}
