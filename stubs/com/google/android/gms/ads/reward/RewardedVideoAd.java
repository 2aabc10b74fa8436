package com.google.android.gms.ads.reward;

import android.content.Context;

/**
 * Stand-in for AdMob's RewardedVideoAd: the calls its holder makes; nothing creates one.
 */
public interface RewardedVideoAd {
    void show();

    void pause(Context context);

    void resume(Context context);

    void destroy(Context context);
}
