/*
 * Lists the locked applications from the application's list flow in a RecyclerView and shows or
 * hides an empty-state placeholder. onActivityCreated fills the injected adapter, registers with
 * the default EventBus and loads the empty-state image with caching off. AllAppEvent items go to
 * the adapter one at a time. An Ads event sets the placeholder's visibility from the size of the
 * loaded list. reloadData and refresh reload the list into the existing adapter without attaching
 * it again.
 */
package com.velvolor.applock.features.main.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.Ads;
import com.velvolor.applock.data.model.AllAppEvent;
import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.features.base.BaseFragment;
import com.velvolor.applock.features.main.adapters.LockAppAdapter;
import com.velvolor.applock.injection.component.FragmentComponent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LockAppFragment extends BaseFragment {
    @BindView(R.id.rv_lock_app)
    RecyclerView rvLockApp;
    @BindView(R.id.img_lock_empty)
    ImageView imgLockEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Holds the last list fetched by initListApp or reloadData; checkHideAds reads its size, so
     * loading and the placeholder share it.
     */
    private List<ItemApplication> applications;
    private Activity activity;
    @Inject
    LockAppAdapter lockAppAdapter;

    @Inject
    public LockAppFragment() {

    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void detachPresenter() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_lock_app;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        initListApp();
        // A recreated view runs this again while still registered, which EventBus refuses.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Disk and memory caching are both off, so every call decodes the drawable again.
        Glide.with(this).load(R.drawable.unlock_01).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)).into(imgLockEmpty);
    }

    private void initListApp() {
        applications = ((AppLockApplication) activity.getApplication()).getListAppFlow().getLockedApplications();
        lockAppAdapter.setLockedApp(applications);
        // Unlike reloadData, this also attaches the adapter; it runs once per onActivityCreated.
        rvLockApp.setAdapter(lockAppAdapter);
    }

    public void reloadData() {
        applications = ((AppLockApplication) activity.getApplication()).getListAppFlow().getLockedApplications();
        lockAppAdapter.setLockedApp(applications);
        // Redraws the whole list, because any number of entries may have changed.
        lockAppAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears sticky events of every type on the default bus, including a pending Ads
        // event, then unregisters.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onAppLocked(AllAppEvent allAppEvent) {
        lockAppAdapter.updateAppInfo(allAppEvent.getItemApplication());
    }

    public void refresh() {
        // analyticsManager comes from BaseFragment; while it is null, refresh does not reload.
        if (analyticsManager != null) {
            reloadData();
        }
    }

    @Subscribe(sticky = true)
    public void checkHideAds(Ads ads) {
        // applications holds the ads row's null at index 0, so the placeholder is hidden with one
        // or more locked apps and shown with none.
        if (applications.size() > 1) {
            layoutEmpty.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
        lockAppAdapter.notifyDataSetChanged();
        // Clearing every sticky event after handling means the same Ads event is not delivered
        // again on the next registration.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
