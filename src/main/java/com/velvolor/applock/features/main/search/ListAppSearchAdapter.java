/*
 * Shows ItemApplication rows for the search screen and lets each row's button or body flip that
 * app's lock. Binding stores the row position in the ItemHolder, loads the icon through
 * PackageManager, and sets the title and lock icon. A click passes that stored position to
 * updateItem. updateItem checks two permissions through PermissionUtils and changes the item only
 * when both are granted.
 */
package com.velvolor.applock.features.main.search;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvolor.applock.R;
import com.velvolor.applock.data.model.AllAppEvent;
import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.data.model.LockAppEvent;
import com.velvolor.applock.util.PermissionUtils;
import com.velvolor.applock.util.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the search results, each with its icon, name and lock button. The lock button works as in
 * AllAppAdapter.
 */
public class ListAppSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    /**
     * This starts empty, so getItemCount works before any search result arrives.
     */
    private List<ItemApplication> applications = new ArrayList<>();

    @Inject
    public ListAppSearchAdapter(Activity context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_app_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).onBind(position);
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }

    /**
     * The list is kept by reference; callers notify the adapter after setting it.
     */
    public void setApplications(List<ItemApplication> applications) {
        this.applications = applications;
    }

    /**
     * Usage access first, then drawing over other apps; a missing one opens its settings dialog and
     * leaves the lock unchanged. Otherwise the lock flips, is saved, and the tabs hear of it.
     */
    private void updateItem(int position) {
        if (PermissionUtils.isGragUsageAccess(context)) {
            if (PermissionUtils.checkDrawOnOtherApp(context)) {
                ItemApplication application = applications.get(position);
                // The item itself is changed, so any other list holding the same object sees the
                // new state too.
                application.setLock(!application.isLock());
                application.update();
                // Only this row is redrawn; onBind re-reads isLock to pick the icon.
                notifyItemChanged(position);
                // Sticky posts stay on the bus, so a tab that subscribes later still receives the
                // latest event of each type.
                EventBus.getDefault().postSticky(new AllAppEvent(application));
                EventBus.getDefault().postSticky(new LockAppEvent(application));
            } else {
                PermissionUtils.showDialogSettingDrawOnOtherApp(context);
            }
        } else {
            PermissionUtils.showDialogRequestPermission(context);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_app_icon)
        ImageView imgAppIcon;
        @BindView(R.id.txt_app_title)
        TextView txtAppTitle;
        @BindView(R.id.btn_lock)
        ImageView btnLock;

        /**
         * This is set on every bind, so a recycled holder acts on the row it currently shows.
         */
        private int position;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.btn_lock, R.id.layout_item})
        void onClick() {
            updateItem(position);
        }

        void onBind(int position) {
            this.position = position;
            ItemApplication app = applications.get(position);
            // An app no longer installed gets no icon, not the row's previous one.
            try {
                // Flag 0 asks for no extra data; the ApplicationInfo goes to GlideApp to draw the
                // icon.
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(app.getNamePackage(), 0);
                GlideApp.with(context).load(applicationInfo).into(imgAppIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                GlideApp.with(context).clear(imgAppIcon);
            }
            txtAppTitle.setText(app.getNameApp());
            // The icon follows the saved lock state, so after updateItem and notifyItemChanged it
            // shows the flipped value.
            btnLock.setImageResource(app.isLock() ? R.drawable.ic_locked : R.drawable.ic_unlock);
        }
    }
}
