/*
 * Ties the subclass hooks to the fragment lifecycle. inject runs in onCreate, binding follows each
 * onCreateView, and attachView runs in onActivityCreated. detachPresenter and then unbind run in
 * onDestroyView, so view references are dropped while the fragment itself may live on.
 */
package com.velvolor.applock.features.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.injection.component.DaggerConfigPersistentComponent;
import com.velvolor.applock.injection.component.FragmentComponent;
import com.velvolor.applock.injection.module.FragmentModule;
import com.zendaria.tracker.analystic.AnalyticsManager;

/**
 * Injects the fragment in onCreate, inflates getLayout() and binds its views.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until onActivityCreated; the tabs' refresh() does nothing before then.
     */
    protected AnalyticsManager analyticsManager;
    /**
     * Replaced on every onCreateView; each binding is released in the matching onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built for each fragment on top of the application's shared component;
        // requireContext() throws if the fragment is not attached.
        inject(DaggerConfigPersistentComponent.builder()
                .appComponent(AppLockApplication.get(requireContext()).getComponent())
                .build()
                .fragmentComponent(new FragmentModule(this)));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only now: the subclass's onActivityCreated body stores its activity right after
        // this returns, before anything can call refresh() with the field set.
        analyticsManager = AnalyticsManager.getInstance();
        attachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, while the bound view fields
        // still hold their views.
        detachPresenter();
        unbinder.unbind();
    }

    public abstract Context getMyContext();

    protected abstract int getLayout();

    protected abstract void inject(FragmentComponent component);

    protected abstract void attachView();

    protected abstract void detachPresenter();
}
