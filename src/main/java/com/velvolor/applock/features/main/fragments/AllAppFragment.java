/*
 * Shows installed applications in one RecyclerView as two lists: recommended apps, built from the
 * default-locked package list, and normal apps with the Play Store entry removed.
 * onActivityCreated fills the injected adapter and then registers with the default EventBus. After
 * that, a sticky or posted LockAppEvent updates a single entry through updateAppInfo. onDestroy
 * clears sticky events and unregisters, and refresh reruns the same list build.
 */
package com.velvolor.applock.features.main.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.R;
import com.velvolor.applock.data.database.ListAppFlow;
import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.data.model.LockAppEvent;
import com.velvolor.applock.features.base.BaseFragment;
import com.velvolor.applock.features.main.adapters.AllAppAdapter;
import com.velvolor.applock.injection.component.FragmentComponent;
import com.velvolor.applock.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllAppFragment extends BaseFragment {

    @BindView(R.id.rv_application)
    RecyclerView rvApplication;
    @Inject
    AllAppAdapter allAppAdapter;
    private Activity activity;

    @Inject
    public AllAppFragment() {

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
        return R.layout.fragment_all_app;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initListApp reads the application object through this field, so it must be set before
        // the first list build.
        activity = getActivity();
        initListApp();
        // Registering after the list is built means a sticky LockAppEvent delivered on
        // registration updates an adapter that already holds data.
        // A recreated view runs this again while still registered, which EventBus refuses.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears sticky events of every type on the default bus, not only LockAppEvent,
        // before unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onAppUnlock(LockAppEvent lockAppEvent) {
        // Receives each LockAppEvent while the fragment is registered; the adapter decides how the
        // single item changes.
        allAppAdapter.updateAppInfo(lockAppEvent.getItemApplication());
    }

    private void initListApp() {
        ListAppFlow listAppFlow = ((AppLockApplication) activity.getApplication()).getListAppFlow();

        List<ItemApplication> defaultsApp = listAppFlow
                .getApplicationsRecommend(AppUtils.getPackageLockByDefault());

        List<ItemApplication> normalApps = listAppFlow
                .getApplications();

        // The Play Store entry is left out of the normal list
        List<ItemApplication> playStoreEntries = new ArrayList<>();
        // The break stops the search at the first match, and removeAll then drops that entry from
        // normalApps, changing the list the flow returned in place.
        for (ItemApplication normalApp : normalApps) {
            if (TextUtils.equals(normalApp.getNamePackage(), "com.android.vending")) {
                playStoreEntries.add(normalApp);
                break;
            }
        }
        normalApps.removeAll(playStoreEntries);

        // Both lists are set before setAdapter, so the first layout already sees them; a refresh
        // sets the same adapter again.
        allAppAdapter.setDefaultApps(defaultsApp);
        allAppAdapter.setNormalApps(normalApps);
        allAppAdapter.notifyDataSetChanged();
        rvApplication.setHasFixedSize(true);
        rvApplication.setDrawingCacheEnabled(true);
        rvApplication.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rvApplication.setAdapter(allAppAdapter);
    }

    public void refresh() {
        // analyticsManager comes from BaseFragment; while it is null, a refresh request rebuilds
        // nothing.
        if (analyticsManager != null) {
            initListApp();
        }
    }
}
