package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's NativeAd: a type only, no ad is ever loaded.
 */
public class NativeAd {
}
