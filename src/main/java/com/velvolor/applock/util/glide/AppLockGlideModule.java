/*
 * Teaches Glide to load an app's icon from its ApplicationInfo. registerComponents puts
 * AppIconLoader in front for ApplicationInfo models. For each request, the loader returns a
 * LoadData keyed by package name and holding an AppIconFetcher, and the fetcher reads the icon
 * from the PackageManager and hands it straight back to Glide.
 */
package com.velvolor.applock.util.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Lets GlideApp.with(context).load(applicationInfo) show that app's icon.
 */
@GlideModule
public class AppLockGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Prepend makes this loader the first tried for ApplicationInfo; the application context
        // is stored because the loader lives as long as Glide, not a single screen.
        registry.prepend(ApplicationInfo.class, Drawable.class, new AppIconLoader(context.getApplicationContext()));
    }

    /**
     * Loader and its own factory. The icon Drawable is decoded by Glide's built-in
     * Drawable-to-Drawable decoder.
     */
    static class AppIconLoader implements ModelLoader<ApplicationInfo, Drawable>, ModelLoaderFactory<ApplicationInfo, Drawable> {
        private final Context context;

        AppIconLoader(Context context) {
            this.context = context;
        }

        @Override
        public LoadData<Drawable> buildLoadData(@NonNull ApplicationInfo info, int width, int height, @NonNull Options options) {
            // Cached by package name, so each app's icon is read once per memory cache entry.
            return new LoadData<>(new ObjectKey(info.packageName), new AppIconFetcher(context, info));
        }

        @Override
        public boolean handles(@NonNull ApplicationInfo info) {
            // Accepts every ApplicationInfo, so no other loader for this model is ever reached.
            return true;
        }

        @NonNull
        @Override
        public ModelLoader<ApplicationInfo, Drawable> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The loader keeps only the context, so the factory returns the same object for every
            // build.
            return this;
        }

        /**
         * Nothing to free, because the loader holds no resources beyond the application context.
         */
        @Override
        public void teardown() {
        }
    }

    static class AppIconFetcher implements DataFetcher<Drawable> {
        private final Context context;
        private final ApplicationInfo info;

        AppIconFetcher(Context context, ApplicationInfo info) {
            this.context = context;
            this.info = info;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Drawable> callback) {
            // Runs in one synchronous call; PackageManager returns the default app icon when the
            // app has none of its own.
            callback.onDataReady(context.getPackageManager().getApplicationIcon(info));
        }

        /**
         * No stream or handle stays open after loadData, so there is nothing to clean up.
         */
        @Override
        public void cleanup() {
        }

        /**
         * The load is a single call that has already returned, so there is nothing to stop.
         */
        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Tells Glide the icon came from the device itself, not from a remote source.
            return DataSource.LOCAL;
        }
    }
}
