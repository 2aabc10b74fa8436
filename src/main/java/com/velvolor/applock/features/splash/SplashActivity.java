/*
 * Runs the splash screen: it starts the lock service, loads an interstitial ad, and polls once a
 * second until the ad's load result or a time limit decides what to show, then sends the user to
 * PIN setup or the lock screen. onCreate starts two Rx intervals: a 100 ms tick that fills the
 * progress bar and a 1 s poll that reads checkLoadFullAds, which the ad listener sets to 1 on load
 * and 0 on failure. Ads are shown only while checkPermisShowFullAd is true, which holds between
 * onResume and onPause. onPause disposes both intervals and shortens timeMax by the seconds
 * already counted, and onRestart restarts only the poll. Back, the close button and closing the
 * interstitial all lead to skip().
 */
package com.velvolor.applock.features.splash;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velvolor.applock.R;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.features.lock.applock.LockAppActivity;
import com.velvolor.applock.features.setpincode.SetPinCodeActivity;
import com.velvolor.applock.injection.component.ActivityComponent;
import com.velvolor.applock.util.DeviceUtil;
import com.velvolor.applock.util.crossads.ListAdsCross;
import com.velvolor.applock.util.crossads.UtilAdsCrossNative;
import com.velvolor.applock.util.service.LockAppService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    /**
     * Subscription of the one-second poll from startToMainLimitTime; disposableAll ends it.
     */
    @Nullable
    private Disposable disposable;
    /**
     * Subscription of the 100 ms progress tick from runProgress.
     */
    @Nullable
    private Disposable disposableCountTime;

    @BindView(R.id.imgSplash)
    ImageView imgSplash;
    @BindView(R.id.img_bg_splash)
    ImageView imgBackground;
    @BindView(R.id.layout_icon)
    LinearLayout layout_icon;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    /**
     * A ProgressBar despite the name. At 70 steps of one per 100 ms it fills in 7 seconds, the
     * same as the default timeMax.
     */
    @BindView(R.id.progress_next_circle)
    ProgressBar seekBar;
    @BindView(R.id.native_ad_container_fb)
    LinearLayout layoutNativeFB;
    /**
     * Hidden until the cross-promotion layout is shown. A click on it calls skip.
     */
    @BindView(R.id.btn_close)
    ImageView imgClose;


    private boolean leftApp = false;
    private boolean lockBack = true;
    private InterstitialAd mInterstitialAd;
    private int progress = 0;
    /**
     * Upper bound for the poll's tick value. onPause lowers it so that time spent before a pause
     * is not counted again.
     */
    private int timeMax = 7; // time show full ad or native ad
    /**
     * While true, onBackPressed ignores back. It is cleared once an interstitial or the native
     * layout is shown.
     */
    private boolean blockBack = true;
    private boolean checkLoadedAds = true;
    /**
     * -1 while the interstitial request is pending, 1 once it loaded while the activity was
     * resumed, and 0 once it failed. Each poll tick reads it.
     */
    private int checkLoadFullAds = -1;
    private boolean checkFullAds = true;
    /**
     * Latest tick value seen by the poll (ticks start at 0), which onPause subtracts from timeMax.
     */
    private long countTimer = 0;

    /**
     * True only between onResume and onPause, so no ad is shown while the activity is not in the
     * foreground.
     */
    private boolean checkPermisShowFullAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadBackGroundByGlide();
        defaultFingerPrint();
        seekBar.setMax(70);
        new Handler().postDelayed(() -> {
            startBackgroundService();
        }, 1000);
        // The listener must be attached before loadInterstitialAd sends the request, or the load
        // result would never reach checkLoadFullAds.
        loadAdsInterstitial();
        loadInterstitialAd();
        startToMainLimitTime();

        runProgress();
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        // Removes the title bar; Android accepts this request only before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_splash;
    }

    private void runProgress() {
        seekBar.getIndeterminateDrawable().setColorFilter(0xFF888888, android.graphics.PorterDuff.Mode.SRC_IN);
        seekBar.getProgressDrawable().setColorFilter
                (getResources().getColor(R.color.color_app), android.graphics.PorterDuff.Mode.SRC_IN);
        // Advances the bar by one every 100 ms on the main thread and ignores errors. onRestart
        // does not restart this tick, so after a pause the bar stays where it stopped.
        disposableCountTime = Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(aLong -> {
                    progress++;
                    seekBar.setProgress(progress);
                }, throwable -> {

                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        checkPermisShowFullAd = false;
        // For example, a pause after tick 3 with timeMax 7 leaves 4 for the restarted poll.
        timeMax = (int) (timeMax - countTimer);
        // The restarted poll counts from 0 again, so a pause before its first tick subtracts
        // nothing.
        countTimer = 0;
        disposableAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPermisShowFullAd = true;
    }

    /**
     * Restarts the one-second poll from tick 0, using the shortened timeMax.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startToMainLimitTime();
    }

    private void startBackgroundService() {
        Intent intentService = new Intent(SplashActivity.this, LockAppService.class);
        // From Android O, a service started from the background must be started as a foreground
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(SplashActivity.this, intentService);
        } else {
            startService(intentService);
        }
    }

    private void loadBackGroundByGlide() {
        // Both images skip the disk and memory caches, so each launch decodes them again.
        Glide.with(this).load(R.drawable.ic_bg_splash)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(imgBackground);
        Glide.with(this).load(R.drawable.ic_start)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(imgSplash);
    }

    /**
     * On first launch, sets the default fingerprint setting from the device's fingerprint status.
     */
    private void defaultFingerPrint() {
        // Runs only on the first launch and then clears the flag, so later user changes to
        // finger_print are not overwritten. Only a supported device turns it on.
        if (preferencesHelper.getBoolean("FIRST_OPEN_APP", true)) {
            if (DeviceUtil.getFingerprintStatus(this) == DeviceUtil.DEVICE_SUPPORTED_FINGERPRINT) {
                preferencesHelper.putBoolean("finger_print", true);
            } else {
                preferencesHelper.putBoolean("finger_print", false);
            }
            preferencesHelper.putBoolean("FIRST_OPEN_APP", false);
        }
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until an ad has been shown. After that it leaves the same way the
        // close button does.
        if (!blockBack) {
            skip();
        }
    }

    private void skip() {
        // Stops the timers first, so no later tick can show an ad after navigation.
        disposableAll();
        if (preferencesHelper.getString("pinCode").isEmpty()) {
            startActivity(new Intent(SplashActivity.this, SetPinCodeActivity.class));
            finish();
        } else {
            Intent intent = new Intent(this, LockAppActivity.class);
            // CLEAR_TASK with NEW_TASK empties the task, so back from the lock screen cannot
            // return to the splash.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("PACKAGE_LOCK", getPackageName());
            startActivity(intent);
            finish();
        }
    }

    /**
     * The listener only records the load result for the poll to act on. Closing the ad leaves
     * through skip.
     */
    private void loadAdsInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen_splash));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                skip();
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                // A load that finishes while paused is not recorded. checkLoadFullAds then stays
                // -1, and the poll ends in the time-limit branch.
                if (mInterstitialAd.isLoaded() && checkPermisShowFullAd) {
                    checkLoadFullAds = 1;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                // A failure is recorded even while paused, so the next resumed tick shows the
                // native layout.
                checkLoadFullAds = 0;
            }
        });
    }

    private void loadInterstitialAd() {
        if (mInterstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            // Only sends the request; the result arrives later through the listener set in
            // loadAdsInterstitial.
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Checks the interstitial load result every second; after timeMax seconds, or if the interstitial
     * failed to load, shows the cross-promotion native ad with a close button instead.
     */
    private void startToMainLimitTime() {
        disposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(aLong -> {
                    // Ticks start at 0. With timeMax 7, ticks 0 to 7 wait for a result, and tick
                    // 8, about nine seconds after the start, reaches the fallback.
                    if (aLong <= timeMax) {
                        countTimer = aLong;
                        // Both branches dispose the poll first, so each run shows at most one ad.
                        if ((checkLoadFullAds == 1) && checkPermisShowFullAd) {
                            disposableAll();
                            layoutProgress.setVisibility(View.GONE);
                            // onAdClosed calls skip once the user closes this ad.
                            mInterstitialAd.show();
                            blockBack = false;
                        }
                        if ((checkLoadFullAds == 0) && checkPermisShowFullAd) {
                            disposableAll();
                            blockBack = false;
                            layoutProgress.setVisibility(View.GONE);
                            imgClose.setVisibility(View.VISIBLE);
                            // Clears the container first so the cross-promotion layout appears
                            // only once.
                            layoutNativeFB.removeAllViews();
                            layoutNativeFB.addView(UtilAdsCrossNative.getInstance().getLayoutCross(this, ListAdsCross.getListCrossNative()));
                        }
                    } else {
                        // Reached only if no earlier tick acted on a load result.
                        if (checkPermisShowFullAd) {
                            disposableAll();
                            checkFullAds = false;
                            blockBack = false;
                            layoutProgress.setVisibility(View.GONE);
                            imgClose.setVisibility(View.VISIBLE);
                            layoutNativeFB.removeAllViews();
                            layoutNativeFB.addView(UtilAdsCrossNative.getInstance().getLayoutCross(this, ListAdsCross.getListCrossNative()));
                        }
                    }

                });
    }

    /**
     * Disposes both timers; calling it again has no further effect.
     */
    private void disposableAll() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (disposableCountTime != null) {
            disposableCountTime.dispose();
        }
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked(View view) {
        // The close button is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.btn_close:
                skip();
                break;
        }
    }
}
