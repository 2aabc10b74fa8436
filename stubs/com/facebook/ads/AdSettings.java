package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdSettings: there is no ad network to tell.
 */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
