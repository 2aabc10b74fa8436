package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for AdMob's PublisherAdRequest: carries nothing, since no ad is ever requested.
 */
public class PublisherAdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
