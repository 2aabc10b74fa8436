/*
 * Shows a list of apps with the recommended ones first, plus a switch tied to the Hawk key
 * "ENABLE_KEEP_SCREEN_BRIGHTNESS". onCreate binds the views, colours the status bar, and sets up
 * the toolbar and switch. It then fills the list only when the app may write system settings. The
 * list comes from ListAppScreenLockFlow and is handed to the injected ScreenLockAppAdapter.
 * Turning the switch off writes false to the key after a short delay; nothing in this class writes
 * true.
 */
package com.velvolor.applock.features.screenLockApp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.velvolor.applock.R;
import com.velvolor.applock.data.database.ListAppScreenLockFlow;
import com.velvolor.applock.data.model.ItemAppScreenLock;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.features.screenLockApp.adapter.ScreenLockAppAdapter;
import com.velvolor.applock.injection.component.ActivityComponent;
import com.velvolor.applock.util.AppUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScreenLockAppActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_application)
    RecyclerView rvApplication;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.layout_empty_image)
    LinearLayout layoutEmptyImage;
    @BindView(R.id.sw_keep_screen_brightness)
    SwitchCompat swKeepScreenBrightness;
    @Inject
    ScreenLockAppAdapter screenLockAppAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the toolbar and switch fields.
        ButterKnife.bind(this);
        setStatusBar();
        initView();
        // Without the permission the list stays empty, and nothing in this class asks for the
        // permission or tries again.
        checkWriteSettingPermission();
    }

    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Android only paints the setStatusBarColor colour when the translucent-status flag is
            // cleared and the window draws system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_status_bar));
        }
    }
    @OnCheckedChanged(R.id.sw_keep_screen_brightness)
    public void onSwitchChange(boolean isChecked) {
        if (!isChecked) {
            // Only unchecking writes to storage, and it does so 200 ms later; checking the switch
            // changes nothing stored here.
            new Handler().postDelayed(() -> Hawk.put("ENABLE_KEEP_SCREEN_BRIGHTNESS", false), 200);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_screen_lock_app;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }


    private void initListApp() {
        ListAppScreenLockFlow listAppScreenLockFlow = new ListAppScreenLockFlow(this);
        ArrayList<String> recommended = AppUtils.getPackageLockByDefault();
        List<ItemAppScreenLock> listEnable = listAppScreenLockFlow.getApplicationsRecommend(recommended);
        List<ItemAppScreenLock> listDisable = listAppScreenLockFlow.getApplications();
        List<ItemAppScreenLock> markRemove = new ArrayList<>();
        // Marks for removal the first entry whose package equals this literal; break stops the
        // loop after that one match.
        for(ItemAppScreenLock itemAppScreenLock: listDisable){
            if(TextUtils.equals(itemAppScreenLock.getNamePackage(), "com.android.vending")){
                markRemove.add(itemAppScreenLock);
                break;
            }
        }
        // The recommended apps already stand at the top, so they are left out of the rest too.
        for (ItemAppScreenLock itemAppScreenLock : listDisable) {
            if (recommended.contains(itemAppScreenLock.getNamePackage())) {
                markRemove.add(itemAppScreenLock);
            }
        }
        // removeAll drops every entry equal to a marked one. For example, if the recommended list
        // holds A and the full list holds A, C and the excluded package, the adapter gets A
        // followed by C.
        listDisable.removeAll(markRemove);
        listEnable.addAll(listDisable);
        screenLockAppAdapter.setDefaultApps(listEnable);
        screenLockAppAdapter.notifyDataSetChanged();
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size.
        rvApplication.setHasFixedSize(true);
        rvApplication.setDrawingCacheEnabled(true);
        rvApplication.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rvApplication.setAdapter(screenLockAppAdapter);
        screenLockAppAdapter.notifyDataSetChanged();
    }
    /**
     * From Android M on, WRITE_SETTINGS is a special permission checked with
     * Settings.System.canWrite; earlier versions use the normal permission check.
     */
    private boolean hasWriteSettingPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(this);
        } else {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS);
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    public void checkWriteSettingPermission() {
        if (hasWriteSettingPermission()) {
            initListApp();
        }
    }
    private void initView() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.keep_screen));
        }
        // setChecked fires onSwitchChange, whose listener is already attached by binding, but with
        // true it writes nothing.
        if (Hawk.get("ENABLE_KEEP_SCREEN_BRIGHTNESS", false)) {
            swKeepScreenBrightness.setChecked(true);
        }
    }
}
