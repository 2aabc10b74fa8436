/*
 * Runs the app-lock main screen: three injected fragments sit in a ViewPager linked to a
 * SmartTabLayout, and the selected tab's label gets a highlighted background. A one-time
 * fingerprint dialog is shown, and its dismissal is remembered in Hawk. The keepScreen field,
 * together with sticky EventBus events, decides whether pausing the screen finishes it. An
 * adaptive AdMob banner is loaded into a container that shows a cross-promotion layout until the
 * banner loads or after it fails.
 */
package com.velvolor.applock.features.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.Ads;
import com.velvolor.applock.data.model.KeepScreenEvent;
import com.velvolor.applock.data.model.TakePicture;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.features.main.adapters.PagerAdapter;
import com.velvolor.applock.features.main.fragments.AllAppFragment;
import com.velvolor.applock.features.main.fragments.LockAppFragment;
import com.velvolor.applock.features.main.fragments.ProFragment;
import com.velvolor.applock.features.main.search.SearchActivity;
import com.velvolor.applock.features.setting.SettingActivity;
import com.velvolor.applock.injection.component.ActivityComponent;
import com.velvolor.applock.util.DeviceUtil;
import com.velvolor.applock.util.PermissionUtils;
import com.velvolor.applock.util.crossads.ListAdsCross;
import com.velvolor.applock.util.crossads.UtilAdsCrossAdaptive;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    @Inject
    PagerAdapter adapter;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;

    @Inject
    AllAppFragment allAppFragment;

    @Inject
    LockAppFragment lockAppFragment;

    @Inject
    ProFragment proFragment;

    /**
     * Pause policy: -1 means the overlay check has not yet passed, 0 means the next onPause
     * finishes the activity, and 1 means the next pause is an in-app navigation that must not
     * finish it.
     */
    private int keepScreen = -1;

    @BindView(R.id.layout_ads_adaptive)
    RelativeLayout layoutAdsAdaptive;

    private AdView adView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here also delivers any sticky KeepScreenEvent or TakePicture event that is
        // already pending.
        EventBus.getDefault().register(MainActivity.this);
        // initPager runs before initEventPager so the tab layout has built its tabs before they
        // are looked up by index.
        initPager();

        initEventPager();

        setStatusBar();

        // The dialog check runs when the key is absent or is stored as false; once either dialog
        // has been dismissed the key is true, so it never appears again.
        if (Hawk.contains("KEY_NOT_SUPPORT_FINGER_SPRINT")) {
            boolean noShow = Hawk.get("KEY_NOT_SUPPORT_FINGER_SPRINT", false);
            if (!noShow) {
                checkDeviceSupportFingerSprint();
            }
        } else {
            checkDeviceSupportFingerSprint();
        }

        initAdaptive();
    }


    @Override
    protected int getLayout() {
        // Window features are requested here, beside the layout id, because requestWindowFeature
        // must come before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_main;
    }

    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_status_bar));
        }
    }

    /**
     * Posted by onClick just before Settings or Search is opened, so that the pause this causes
     * does not finish the activity.
     */
    @Subscribe(sticky = true)
    public void keepScreen(KeepScreenEvent keepScreenEvent) {
        // This removes every sticky event, not only this one, so the event is not delivered again
        // on a later registration.
        EventBus.getDefault().removeAllStickyEvents();
        keepScreen = 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only state 0 finishes; -1 keeps the screen while the overlay-permission dialog may send
        // the user to system settings.
        if (keepScreen == 0) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the state is -1 the overlay permission is checked again on each resume. After a
        // pass, any other state becomes 0, so returning from Settings or Search re-arms finishing
        // on the next pause.
        if (keepScreen == -1) {
            checkDrawOnOtherAppPermission();
        } else {
            keepScreen = 0;
        }
        // Both list fragments are refreshed on every resume, so lock changes made elsewhere show
        // up.
        allAppFragment.refresh();
        lockAppFragment.refresh();
    }

    /**
     * Any other fingerprint status, such as one that is already set up, shows no dialog.
     */
    private void checkDeviceSupportFingerSprint() {
        switch (DeviceUtil.getFingerprintStatus(MainActivity.this)) {
            case DeviceUtil.DEVICE_NOT_SUPPORT_FINGERPRINT:
                showDialogNotSupportFingerSprint(getString(R.string.fingersprint_not_support));
                break;
            case DeviceUtil.DEVICE_NOT_SETUP_FINGERPRINT:
                showDialogAddFingerprint();
                break;
        }
    }

    private void showDialogAddFingerprint() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.layout_dialog_add_fingerprint, null);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        ImageView imgAddFingerprint = v.findViewById(R.id.img_add_fingerprint);
        Glide.with(this).load(R.drawable.ic_add_finger).into(imgAddFingerprint);
        View btnClose = v.findViewById(R.id.btn_close);
        View btnUnderstand = v.findViewById(R.id.btn_understand);
        btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            Hawk.put("KEY_NOT_SUPPORT_FINGER_SPRINT", true);
        });
        btnUnderstand.setOnClickListener(view -> {
            dialog.dismiss();
            Hawk.put("KEY_NOT_SUPPORT_FINGER_SPRINT", true);
        });
        dialog.show();
    }


    private void showDialogNotSupportFingerSprint(String content) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        View v = getLayoutInflater().inflate(R.layout.dialog_device_not_support, null);
        builder.setView(v);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        TextView tv_content = v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        ImageView img_close_dialog = v.findViewById(R.id.img_close_dialog);
        img_close_dialog.setOnClickListener(view -> {
            dialog.dismiss();
            Hawk.put("KEY_NOT_SUPPORT_FINGER_SPRINT", true);
        });

        LinearLayout layout_understand = v.findViewById(R.id.layout_understand);
        layout_understand.setOnClickListener(view -> {
            dialog.dismiss();
            Hawk.put("KEY_NOT_SUPPORT_FINGER_SPRINT", true);
        });
        dialog.show();
    }

    /**
     * Tabs 0 and 1 lose their hot icon and tab 0 starts highlighted, because onPageSelected is not
     * called for the initial page.
     */
    private void initEventPager() {
        hideIconHot(0);
        hideIconHot(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets a gradient background and the other two get the plain one.
                // For example, selecting page 1 highlights tab 1, resets tabs 0 and 2, and posts a
                // sticky Ads event.
                switch (position) {
                    case 0:
                        setBackGroundVisibleViewPager(0);
                        setBackGroundHideItemViewPager(1);
                        setBackGroundHideItemViewPager(2);
                        break;
                    case 1:
                        setBackGroundVisibleViewPager(1);
                        setBackGroundHideItemViewPager(0);
                        setBackGroundHideItemViewPager(2);
                        EventBus.getDefault().postSticky(new Ads());
                        break;
                    case 2:
                        setBackGroundVisibleViewPager(2);
                        setBackGroundHideItemViewPager(0);
                        setBackGroundHideItemViewPager(1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setBackGroundHideItemViewPager(int index) {
        TextView textView = tabLayout.getTabAt(index).findViewById(R.id.custom_text);
        textView.setBackgroundResource(R.drawable.bg_item_viewpager);
    }

    private void setBackGroundVisibleViewPager(int index) {
        TextView textView = tabLayout.getTabAt(index).findViewById(R.id.custom_text);
        // Tab 2 uses its own gradient; every other selected tab shares the common one.
        if (index == 2) {
            textView.setBackgroundResource(R.drawable.gradient_item_pro);
        } else {
            textView.setBackgroundResource(R.drawable.gradient_item_viewpager);
        }
    }

    private void hideIconHot(int position) {
        ImageView icHot = tabLayout.getTabAt(position).findViewById(R.id.img_hot);
        icHot.setVisibility(View.GONE);
        if (position == 0) {
            TextView textView = tabLayout.getTabAt(position).findViewById(R.id.custom_text);
            textView.setBackgroundResource(R.drawable.gradient_item_viewpager);
        }
    }


    /**
     * Only API 23 and above has the runtime overlay permission. If it is missing and the
     * preference flag is unset, the dialog is shown and keepScreen stays -1; in every other case
     * the screen is armed to finish on pause.
     */
    private void checkDrawOnOtherAppPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean overlayShown = preferencesHelper.getBoolean("DRAW_ON_OTHER_APP_PERMISSION", false);
            if (!PermissionUtils.checkDrawOnOtherApp(MainActivity.this) && !overlayShown) {
                PermissionUtils.showDialogSettingDrawOnOtherApp(MainActivity.this);
            } else {
                keepScreen = 0;
            }
        } else {
            keepScreen = 0;
        }
    }

    @OnClick({R.id.ic_setting, R.id.action_search})
    public void onClick(View view) {
        // The sticky event is delivered at once to this registered activity and sets keepScreen to
        // 1 before startActivity pauses it.
        EventBus.getDefault().postSticky(new KeepScreenEvent());
        switch (view.getId()) {
            case R.id.ic_setting:
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                break;
            case R.id.action_search:
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
                break;
        }
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * The fragment order in the list fixes the page indexes that the tab handlers use: 0 for all
     * apps, 1 for locked apps, 2 for pro.
     */
    private void initPager() {
        List<Fragment> list = new ArrayList<>();
        list.add(allAppFragment);
        list.add(lockAppFragment);
        list.add(proFragment);

        adapter.setFragments(list);
        adapter.setContext(this);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page alive whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    @Subscribe(sticky = true)
    public void onTakePicture(TakePicture takePicture) {
        // Finishes whenever a sticky TakePicture event arrives, including one already pending when
        // the activity registers.
        finish();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears sticky events and unregisters so that none are replayed to a later subscriber and
        // this finished activity is not kept referenced.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        if (adView != null) {
            adView.destroy();
        }
    }

    private void initAdaptive(){
        // The cross-promotion layout fills the ad area at once and stays there until the AdMob
        // banner loads.
        layoutAdsAdaptive.addView(UtilAdsCrossAdaptive.getLayoutCross(this, ListAdsCross.getListCrossAdaptive()));
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = new AdView(this);
        // The ad unit and the adaptive size must both be set before loadAd is called in
        // loadBanner.
        adView.setAdUnitId(getString(R.string.small_banner_screen_main));
        loadBanner();
    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container is checked for null because view unbinding clears it, and the
                // callback can arrive after that.
                if (layoutAdsAdaptive != null){
                    layoutAdsAdaptive.removeAllViews();
                    layoutAdsAdaptive.addView(adView);
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (layoutAdsAdaptive != null){
                    layoutAdsAdaptive.removeAllViews();
                    // On failure, a fresh cross-promotion layout replaces whatever the container
                    // holds.
                    layoutAdsAdaptive.addView(UtilAdsCrossAdaptive.getLayoutCross(MainActivity.this, ListAdsCross.getListCrossAdaptive()));
                }
            }
        });
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, truncating. For example, 1080 px at
        // density 3.0 gives an ad width of 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

}
