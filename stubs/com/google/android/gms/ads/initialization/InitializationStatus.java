package com.google.android.gms.ads.initialization;

/**
 * Stand-in for AdMob's InitializationStatus: a type only.
 */
public interface InitializationStatus {
}
