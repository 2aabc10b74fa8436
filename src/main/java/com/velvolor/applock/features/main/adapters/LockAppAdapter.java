/*
 * Supplies a RecyclerView with a list of apps that each have a lock toggle. Index 0 of the list is
 * a null slot shown as a collapsed ads row, and every later index is one app. getViewType picks a
 * row style from the position and list size, onCreateViewHolder inflates the matching layout, and
 * each item holder's onBind shows the icon, name and lock image for its stored position. A tap on
 * any item row goes to updateItem, which checks two permissions, flips and saves the lock state,
 * posts sticky EventBus events and removes the row. setLockedApp must supply the list before the
 * item count is requested.
 */
package com.velvolor.applock.features.main.adapters;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendaria.tracker.analystic.AnalyticsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.Ads;
import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.data.model.LockAppEvent;
import com.velvolor.applock.util.PermissionUtils;
import com.velvolor.applock.util.glide.GlideApp;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LockAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate layouts, reach the PackageManager, start Glide loads and show the permission
     * dialogs.
     */
    private Activity context;

    /**
     * The same list object the caller passed to setLockedApp, so changes made here show up in the
     * caller's list; the number of apps is size minus one.
     */
    private List<ItemApplication> applications;

    /**
     * View type ids returned by getViewType; TYPE_CENTER_ITEM has no case of its own in
     * onCreateViewHolder and is handled by the default branch.
     */
    private final int TYPE_TOP_ADS = 0;
    private final int TYPE_TOP_DEFAULT_ITEM = 1;
    private final int TYPE_CENTER_ITEM = 2;
    private final int TYPE_BOTTOM_ITEM = 3;
    private final int TYPE_ITEM_TOP_ROUND = 4;


    public AnalyticsManager analyticsManager;

    /**
     * Holder of the most recently created ads row; it is assigned only in onCreateViewHolder.
     */
    private AdsViewHolder adsHolder;

    @Inject
    public LockAppAdapter(Activity context) {
        this.context = context;
        this.analyticsManager = AnalyticsManager.getInstance();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;
        // Each view type maps to one layout and holder class; any type other than the four listed
        // cases, including TYPE_CENTER_ITEM, gets the center layout.
        switch (viewType) {
            case TYPE_TOP_ADS:
                v = LayoutInflater.from(context).inflate(R.layout.item_app_ads_lock_app, viewGroup, false);
                holder = new AdsViewHolder(v);
                // Only the latest ads holder is kept; a recreated ads row replaces the earlier
                // reference.
                adsHolder = (AdsViewHolder) holder;
                // the ads row is collapsed to zero size
                v.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                adsHolder.showMarginTop();
                break;
            case TYPE_BOTTOM_ITEM:
                v = LayoutInflater.from(context).inflate(R.layout.item_app_bottom, viewGroup, false);
                holder = new ItemBottomHolder(v);
                break;
            case TYPE_TOP_DEFAULT_ITEM:
                v = LayoutInflater.from(context).inflate(R.layout.item_app_top_recommend, viewGroup, false);
                holder = new ItemTopRecommendHolder(v);
                break;
            case TYPE_ITEM_TOP_ROUND:
                v = LayoutInflater.from(context).inflate(R.layout.item_app_round, viewGroup, false);
                holder = new ItemRoundHolder(v);
                break;
            default:
                v = LayoutInflater.from(context).inflate(R.layout.item_app_center, viewGroup, false);
                holder = new ItemCenterHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class, not by view type. The ads row has nothing to bind, and the
        // final cast holds because onCreateViewHolder creates no holder class other than these
        // five.
        if (viewHolder instanceof ItemRoundHolder) {
            ((ItemRoundHolder) viewHolder).onBind(position);
        } else if (viewHolder instanceof ItemTopRecommendHolder) {
            ((ItemTopRecommendHolder) viewHolder).onBind(position);
        } else if (viewHolder instanceof ItemBottomHolder) {
            ((ItemBottomHolder) viewHolder).onBind(position);
        } else if (viewHolder instanceof AdsViewHolder) {
            return;
        } else{
            ((ItemCenterHolder) viewHolder).onBind(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the null ads slot too; applications is null until setLockedApp runs, so it must
        // be called first.
        return applications.size();
    }

    /**
     * Applies a lock change made elsewhere. A newly locked app is inserted at index 1, the first
     * app row just below the ads slot; an unlocked app is found by package name and removed. The
     * whole list is then redrawn, so every row's view type and stored position are worked out
     * again.
     */
    public void updateAppInfo(ItemApplication app) {
        if (app.isLock()) {
            applications.add(1, app);
            notifyDataSetChanged();
        } else {
            // The package is expected to be in the list; getAppIndex returns -1 otherwise, and
            // List.remove(-1) throws IndexOutOfBoundsException.
            int position = getAppIndex(app.getNamePackage());
            applications.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Linear search that returns the first index whose package name equals packageName, or -1.
     * Null entries such as the ads slot are skipped, and packageName must be non-null because
     * equals is called on it.
     */
    private int getAppIndex(String packageName) {
        for (int i = 0; i < applications.size(); i++) {
            ItemApplication item = applications.get(i);
            if (item != null && packageName.equals(item.getNamePackage())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Handles a tap on the row at position. Without usage access it only shows the permission
     * request. With usage access but without permission to draw over other apps, it only opens
     * that setting dialog. Otherwise the app's lock flag is flipped and saved, a sticky
     * LockAppEvent is posted, the row is removed, and a sticky Ads event follows.
     */
    private void updateItem(final int position) {
        if (!PermissionUtils.isGragUsageAccess(context)) {
            PermissionUtils.showDialogRequestPermission(context);
            return;
        }
        if (PermissionUtils.checkDrawOnOtherApp(context)) {
            ItemApplication appInfo;
            // position is the value stored at the holder's last bind; if the list has since shrunk
            // below it, the tap is ignored.
            try {
                appInfo = applications.get(position);
            } catch (IndexOutOfBoundsException e) {
                return;
            }
            // update() and the posted event both come after the flip, so each works with the new
            // lock state.
            appInfo.setLock(!appInfo.isLock());
            appInfo.update();
            // postSticky keeps this as the latest event of its type, so a subscriber that
            // registers later still receives it.
            EventBus.getDefault().postSticky(new LockAppEvent(appInfo));
            // After the removal, the rows from the one above position onward are rebound, so the
            // positions stored in their holders move up and the row above takes its new type. For
            // example, removing B from [ads, A, B, C, D] leaves C at 2 and D at 3.
            applications.remove(appInfo);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position - 1, applications.size());
            EventBus.getDefault().postSticky(new Ads());
        } else {
            PermissionUtils.showDialogSettingDrawOnOtherApp(context);
        }

    }

    /**
     * Inserts the null ads slot into the caller's list in place, so the list must be mutable and
     * the caller sees the extra entry. No notify call is made here.
     */
    public void setLockedApp(List<ItemApplication> applications) {
        // position 0 is reserved for the ads row
        applications.add(0, null);
        this.applications = applications;
    }

    /**
     * Row style used when exactly one app is listed (list size 2). Like the other item holders, it
     * remembers the position it was bound to for its click handler.
     */
    class ItemRoundHolder extends RecyclerView.ViewHolder {
        /**
         * Set on each bind and read by onClick. notifyItemRemoved alone does not rebind shifted
         * rows, so this value would go stale; that is why updateItem also requests a range change.
         */
        private int position;
        @BindView(R.id.img_app_icon)
        ImageView imgAppIcon;
        @BindView(R.id.txt_app_title)
        TextView txtAppTitle;
        @BindView(R.id.btn_lock)
        ImageView btnLock;

        ItemRoundHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position) {
            this.position = position;
            ItemApplication appStatusLock = applications.get(position);
            // A package that is no longer installed throws NameNotFoundException. The icon is
            // then cleared, but the title and lock state are still bound.
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(appStatusLock.getNamePackage(), 0);
                GlideApp.with(context)
                        .load(ai)
                        .into(imgAppIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                GlideApp.with(context).clear(imgAppIcon);
            }

            txtAppTitle.setText(appStatusLock.getNameApp());

            // Lock images bypass both the disk and the memory cache, so every bind loads the
            // drawable again.
            if (appStatusLock.isLock()) {
                Glide.with(context)
                        .load(R.drawable.ic_locked)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(btnLock);
            } else {
                Glide.with(context)
                        .load(R.drawable.ic_unlock)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(btnLock);
            }
        }

        /**
         * The row container and the lock button both run the same toggle.
         */
        @OnClick({R.id.layout_item, R.id.btn_lock})
        void onClick() {
            updateItem(position);
        }
    }

    /**
     * Row style for the last app when two or more apps are listed, for example position 2 when the
     * size is 3.
     */
    class ItemBottomHolder extends RecyclerView.ViewHolder {
        private int position;
        @BindView(R.id.img_app_icon)
        ImageView imgAppIcon;
        @BindView(R.id.txt_app_title)
        TextView txtAppTitle;
        @BindView(R.id.btn_lock)
        ImageView btnLock;
        @BindView(R.id.layout_app_bottom)
        LinearLayout layoutAppbottom;
        @BindView(R.id.progress_bar_bottom)
        ProgressBar progressBarBottom;

        ItemBottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position) {
            this.position = position;
            // Every bind hides the progress bar and shows the content layout, whatever state a
            // reused view was left in.
            progressBarBottom.setVisibility(View.GONE);
            layoutAppbottom.setVisibility(View.VISIBLE);
            ItemApplication appStatusLock = applications.get(position);
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(appStatusLock.getNamePackage(), 0);
                GlideApp.with(context)
                        .load(ai)
                        .into(imgAppIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                GlideApp.with(context).clear(imgAppIcon);
            }

            txtAppTitle.setText(appStatusLock.getNameApp());

            if (appStatusLock.isLock()) {
                Glide.with(context)
                        .load(R.drawable.ic_locked)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(btnLock);
            } else {
                Glide.with(context)
                        .load(R.drawable.ic_unlock)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(btnLock);
            }
        }

        @OnClick({R.id.layout_item, R.id.btn_lock})
        void onClick() {
            updateItem(position);
        }
    }

    /**
     * Row style for apps between the first and the last, which needs three or more apps (size 4 or
     * more).
     */
    class ItemCenterHolder extends RecyclerView.ViewHolder {
        private int position;
        @BindView(R.id.img_app_icon)
        ImageView imgAppIcon;
        @BindView(R.id.txt_app_title)
        TextView txtAppTitle;
        @BindView(R.id.btn_lock)
        ImageView btnLock;
        @BindView(R.id.layout_app_center)
        LinearLayout layoutAppCenter;
        @BindView(R.id.progress_bar_center)
        ProgressBar progressBarCenter;

        ItemCenterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position) {
            this.position = position;
            progressBarCenter.setVisibility(View.GONE);
            layoutAppCenter.setVisibility(View.VISIBLE);
            ItemApplication appInfo = applications.get(position);
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(appInfo.getNamePackage(), 0);
                GlideApp.with(context)
                        .load(ai)
                        .into(imgAppIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                GlideApp.with(context).clear(imgAppIcon);
            }

            txtAppTitle.setText(appInfo.getNameApp());

            if (appInfo.isLock()) {
                Glide.with(context)
                        .load(R.drawable.ic_locked)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(btnLock);
            } else {
                Glide.with(context)
                        .load(R.drawable.ic_unlock)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(btnLock);
            }
        }

        @OnClick({R.id.layout_item, R.id.btn_lock})
        void onClick() {
            updateItem(position);
        }
    }

    /**
     * Row style for the first app whenever more than one app is listed; with size 3, position 1
     * uses this style and position 2 is the bottom row.
     */
    class ItemTopRecommendHolder extends RecyclerView.ViewHolder {

        private int position;
        @BindView(R.id.img_app_icon)
        ImageView imgAppIcon;
        @BindView(R.id.txt_app_title)
        TextView txtAppTitle;
        @BindView(R.id.btn_lock)
        ImageView btnLock;
        @BindView(R.id.layout_app_recommend)
        LinearLayout layoutAppRecommend;
        @BindView(R.id.progress_bar_recommend)
        ProgressBar progressBarRecommend;

        ItemTopRecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position) {
            this.position = position;
            progressBarRecommend.setVisibility(View.GONE);
            layoutAppRecommend.setVisibility(View.VISIBLE);
            ItemApplication appStatusLock = applications.get(position);
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(appStatusLock.getNamePackage(), 0);
                GlideApp.with(context)
                        .load(ai)
                        .into(imgAppIcon);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                GlideApp.with(context).clear(imgAppIcon);
            }

            txtAppTitle.setText(appStatusLock.getNameApp());

            if (appStatusLock.isLock()) {
                Glide.with(context)
                        .load(R.drawable.ic_locked)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(btnLock);
            } else {
                Glide.with(context)
                        .load(R.drawable.ic_unlock)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(btnLock);
            }
        }

        @OnClick({R.id.layout_item, R.id.btn_lock})
        void onClick() {
            updateItem(position);
        }
    }

    /**
     * Holder for the null slot at index 0; it binds no data and has no click handler.
     */
    class AdsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_ads_lockapp)
        RelativeLayout layoutAdsLockApp;
        @BindView(R.id.progress_bar_lockapp)
        ProgressBar progressBarLockApp;
        @BindView(R.id.top_view_lockapp)
        View topViewLockApp;

        AdsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showMarginTop(){
            topViewLockApp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses a row style from the index and list size alone. With size 5 (ads plus four apps) the
     * rows are: 0 ads, 1 top recommend, 2 and 3 center, 4 bottom. With size 2 they are: 0 ads, 1
     * round.
     */
    private int getViewType(int position) {
        if (position == 0) {
            return TYPE_TOP_ADS;
        } else {
            if (position == 1) {
                // Size 2 means a single app, so that row is both first and last and gets the round
                // style instead of the top or bottom style.
                if (applications.size() == 2) {
                    return TYPE_ITEM_TOP_ROUND;
                } else {
                    return TYPE_TOP_DEFAULT_ITEM;
                }
            } else {
                if (position == applications.size() - 1) {
                    return TYPE_BOTTOM_ITEM;
                } else {
                    return TYPE_CENTER_ITEM;
                }
            }
        }
    }
}
