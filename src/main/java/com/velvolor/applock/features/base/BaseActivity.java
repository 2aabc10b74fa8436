package com.velvolor.applock.features.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.data.helper.PreferencesHelper;
import com.velvolor.applock.injection.component.ActivityComponent;
import com.velvolor.applock.injection.component.DaggerConfigPersistentComponent;
import com.velvolor.applock.injection.module.ActivityModule;
import com.zendaria.tracker.analystic.AnalyticsManager;

/**
 * Injects the screen, sets its layout and binds its views before the subclass's onCreate body
 * runs; detaches the presenter and releases the bindings in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected PreferencesHelper preferencesHelper;
    protected AnalyticsManager analyticsManager;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLockApplication application = AppLockApplication.get(this);
        inject(DaggerConfigPersistentComponent.builder()
                .appComponent(application.getComponent())
                .build()
                .activityComponent(new ActivityModule(this)));
        // getComponent() has injected the application's helper by now.
        preferencesHelper = application.getPreferencesHelper();
        analyticsManager = AnalyticsManager.getInstance();
        // getLayout() may request window features, so it runs before the content is set.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        attachView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detachPresenter();
        unbinder.unbind();
    }

    /**
     * Up goes to the parent that the manifest names, MainActivity, which stays below the screens
     * that name it: going back to it is what the back key does.
     */
    @Override
    public void supportNavigateUpTo(Intent upIntent) {
        onBackPressed();
    }

    protected abstract int getLayout();

    protected abstract void inject(ActivityComponent component);

    protected abstract void attachView();

    protected abstract void detachPresenter();
}
