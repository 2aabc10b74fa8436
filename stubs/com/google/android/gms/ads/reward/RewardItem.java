package com.google.android.gms.ads.reward;

/**
 * Stand-in for AdMob's RewardItem: a type only, no reward is ever given.
 */
public interface RewardItem {
}
