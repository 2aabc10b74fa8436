package com.velvolor.applock.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point for Glide in this app. Requests made here return GlideRequests, so the typed
 * request and option classes are kept when chaining.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // Glide builds its request managers through GeneratedRequestManagerFactory, so the cast
        // holds.
        return (GlideRequests) Glide.with(context);
    }
}
