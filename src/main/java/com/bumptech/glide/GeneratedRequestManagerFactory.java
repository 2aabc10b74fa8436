/*
 * Glide calls build whenever it needs a RequestManager for a lifecycle; it gets a GlideRequests,
 * which must therefore be a RequestManager, built from the same four arguments unchanged.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.velvolor.applock.util.glide.GlideRequests;

/**
 * Makes Glide build GlideRequests, so GlideApp.with can cast what Glide.with returns.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
