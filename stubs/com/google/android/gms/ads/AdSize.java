package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's AdSize: a token only, since no ad is ever shown.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize();
    }
}
