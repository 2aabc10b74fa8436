/*
 * Shows one row per ItemAppScreenLock with the app's icon, its name and an on/off lamp for its
 * screen-lock flag, and flips that flag when the row or the lamp is tapped. The list must be given
 * through setDefaultApps before the RecyclerView asks for a count, because getItemCount reads it
 * directly. Binding stores the row position in the holder. A click passes that position to
 * updateItem, which checks two permissions, changes and saves the model, and asks the adapter to
 * rebind that row.
 */
package com.velvolor.applock.features.screenLockApp.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.ItemAppScreenLock;
import com.velvolor.applock.util.PermissionUtils;
import com.velvolor.applock.util.glide.GlideApp;

import java.util.List;

import javax.inject.Inject;

public class ScreenLockAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    /**
     * Held as passed to setDefaultApps, so toggles change the caller's own objects.
     */
    private List<ItemAppScreenLock> defaultApps;
    /**
     * Overwritten on each bind, and only carries the looked-up value to the Glide load.
     */
    private ApplicationInfo applicationInfo;

    @Inject
    public ScreenLockAppAdapter(Activity context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, and viewType is ignored.
        return new ItemTopNormalHolder(LayoutInflater.from(this.context).inflate(R.layout.item_app_screen_lock, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps the cast safe, although onCreateViewHolder only ever makes this one holder type.
        if (holder instanceof ItemTopNormalHolder) {
            ItemTopNormalHolder itemTopNormalHolder = (ItemTopNormalHolder) holder;
            itemTopNormalHolder.onBind(position);
        }
    }

    @Override
    public int getItemCount() {
        return defaultApps.size();
    }

    class ItemTopNormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_app_icon)
        ImageView imgAppIcon;
        @BindView(R.id.txt_app_title)
        TextView txtAppTitle;
        @BindView(R.id.btn_screen_lock)
        ImageView btnLock;
        @BindView(R.id.layout_app_normal)
        LinearLayout layoutAppNormal;
        /**
         * Position from the latest onBind. A recycled holder gets a new value on each bind, so a
         * click acts on the item currently shown.
         */
        private int position;

        ItemTopNormalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @OnClick({R.id.btn_screen_lock, R.id.layout_item})
        void onClick() {
            updateItem(position);
        }

        void onBind(int position) {
            this.position = position;
            ItemAppScreenLock appScreenLock = defaultApps.get(position);
            // If the package is not found, the icon is cleared so the view does not keep its
            // previous image. The title and toggle are still set.
            try {
                applicationInfo = context.getPackageManager().getApplicationInfo(appScreenLock.getNamePackage(), 0);

                GlideApp.with(context).load(applicationInfo).into(imgAppIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                GlideApp.with(context).clear(imgAppIcon);
            }
            txtAppTitle.setText(appScreenLock.getNameApp());
            if (appScreenLock.isScreenLock()) {
                // Caching is turned off for the lamp drawables, so each bind loads the resource
                // afresh.
                Glide.with(context).load(R.drawable.ic_light_on).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(btnLock);
            } else {
                Glide.with(context).load(R.drawable.ic_light_off).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(btnLock);
            }
        }
    }

    /**
     * Usage access is checked first, and the draw-over-other-apps permission only once usage
     * access is granted. If either is missing, the matching dialog is shown and the item stays
     * unchanged. Example: an item with isScreenLock false becomes true, is saved with update(),
     * and notifyItemChanged reruns onBind so the lamp shows ic_light_on.
     */
    private void updateItem(int position) {
        if (PermissionUtils.isGragUsageAccess(context)) {
            if (PermissionUtils.checkDrawOnOtherApp(context)) {
                ItemAppScreenLock defaultApp = defaultApps.get(position);
                defaultApp.setScreenLock(!defaultApp.isScreenLock());
                defaultApp.update();
                notifyItemChanged(position);
            } else {
                PermissionUtils.showDialogSettingDrawOnOtherApp(context);
            }
        } else {
            PermissionUtils.showDialogRequestPermission(context);
        }
    }


    /**
     * Must be called before the adapter is attached. The reference is stored as given.
     */
    public void setDefaultApps(List<ItemAppScreenLock> defaultApps) {
        this.defaultApps = defaultApps;
    }
}
