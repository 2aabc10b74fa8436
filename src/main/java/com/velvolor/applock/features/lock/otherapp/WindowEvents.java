/*
 * Runs the lock screen that covers another app. It unlocks by PIN, by a Lock9 pattern, or by
 * fingerprint through FingerprintActivity. Entered PINs and patterns are compared with the
 * "pinCode" and "set_pattern" values in the "applock_pref_file" preferences, and
 * WindowLockListener is told to unlock, hide the window or change its icon state. initAppLocked
 * resets the screen for each locked package. The click handlers then move between modes through
 * the shared currentTypeLock value, and the bound view fields must be set before either runs. A
 * counter stored in AppPreference decides when the adaptive banner area is filled.
 */
package com.velvolor.applock.features.lock.otherapp;

import android.animation.Animator;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.data.helper.PreferencesHelper;
import com.velvolor.applock.data.model.CloseEvent;
import com.velvolor.applock.features.fingerprint.FingerprintActivity;
import com.velvolor.applock.util.AppPreference;
import com.velvolor.applock.util.DeviceUtil;
import com.velvolor.applock.util.crossads.ListAdsCross;
import com.velvolor.applock.util.crossads.UtilAdsCrossAdaptive;
import com.velvolor.applock.util.customview.WindowView;
import com.velvolor.applock.util.glide.GlideApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.takwolf.android.lock9.Lock9View;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one lock-window session, and can be reused for another package because initAppLocked
 * resets the entered digits, the cached PIN and the mode.
 */
public class WindowEvents {
    @BindView(R.id.window_view)
    WindowView windowView;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.cb4)
    CheckBox cb4;
    @BindView(R.id.img_finger)
    ImageView imgFinger;
    @BindView(R.id.layout_setpincode)
    RelativeLayout layoutSetpincode;
    @BindView(R.id.toast_view)
    TextView toastView;
    @BindView(R.id.imv_fingersprint)
    ImageView imvFingersprint;
    @BindView(R.id.background_view)
    View backgroundView;
    @BindView(R.id.imgKeyBroad)
    ImageView imgKeyBroad;
    @BindView(R.id.img_bg_set_code_lock)
    ImageView imgBgSetCode;
    @BindView(R.id.lock_9_view)
    Lock9View lock9View;
    @BindView(R.id.layout_pattern_lock)
    RelativeLayout layoutPatternLock;
    @BindView(R.id.layout_choose_unlock)
    LinearLayout layoutChooseUnlock;
    @BindView(R.id.img_pattern_pin)
    ImageView imgPatternPin;
    @BindView(R.id.txt_fingerprint_alert)
    TextView txtFingerprintAlert;
    @BindView(R.id.loading_pattern)
    ProgressBar loadingPattern;
    @BindView(R.id.imv_ic_app)
    ImageView imvIcApp;
    @BindView(R.id.tv_title_app)
    TextView tvTitleApp;
    @BindView(R.id.layout_native_ads)
    RelativeLayout layoutContainer;
    @BindView(R.id.layout_banner_ads)
    RelativeLayout layoutBannerAds;
    @BindView(R.id.layout_ads_adaptive)
    RelativeLayout layoutAdsAdaptive;
    @BindView(R.id.layout_ads_lock_another_app)
    RelativeLayout layoutAdsLockAnotherApp;
    /**
     * Read from the "pinCode" preference on each digit press, and set back to null by
     * initAppLocked; if no PIN is stored it stays null, and TextUtils.equals(null, "1234") is
     * false, so every four-digit entry is rejected.
     */
    private String pinCodeSaved;
    /**
     * usingPattern and useFingerprint are read in the constructor and read again in initAppLocked;
     * several handlers read the preferences directly instead of these fields.
     */
    private boolean usingPattern;
    private boolean useFingerprint;
    private AdView adView;


    private WindowLockListener listener;
    /**
     * Digits entered so far, one character per key press, taken from the key view's tag.
     */
    private String pinCode = "";
    private PreferencesHelper preferencesHelper;
    private Context mContext;
    /**
     * Mode the switch icon leads from: 1 means PIN or pattern is on screen, while 0 (PIN user) and
     * 2 (pattern user) mean fingerprint is on screen; onKeyboardClick moves between them.
     */
    private int currentTypeLock;
    private KeyguardManager keyguardManager;

    /**
     * The listener is kept for unlock, hide and icon callbacks, and the views are not used here
     * because they are bound later.
     */
    public WindowEvents(Context context, WindowLockListener listener) {
        super();
        mContext = context;
        this.listener = listener;

        SharedPreferences sharedPreferences = context.getSharedPreferences("applock_pref_file", Context.MODE_PRIVATE);
        preferencesHelper = new PreferencesHelper(sharedPreferences);

        usingPattern = preferencesHelper.getBoolean("pattern", false);
        useFingerprint = preferencesHelper.getBoolean("finger_print", false);
    }


    /**
     * The sticky CloseEvent is posted only while the fingerprint image is showing; being sticky,
     * it also reaches a subscriber that registers after it is posted. The window is hidden in
     * every case.
     */
    @OnClick(R.id.background_view)
    public void onHideClick(View v) {
        if (imvFingersprint.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().postSticky(new CloseEvent());
        }
        listener.hideWindowManager(windowView);
    }

    /**
     * Each tap swaps between fingerprint and PIN or pattern; for a pattern user on the fingerprint
     * screen (2), a tap shows the pattern and sets 1, and the next tap shows fingerprint again and
     * sets 2.
     */
    @OnClick(R.id.imgKeyBroad)
    public void onKeyboardClick(View v) {
        switch (currentTypeLock) {
            case 0:
                txtFingerprintAlert.setText("");
                if (preferencesHelper.getBoolean("pattern", false)) {
                    showPattern();
                } else
                    showPinCode();

                // Leaving fingerprint mode closes any open FingerprintActivity, so it stops
                // waiting for a finger behind the PIN or pattern view.
                if (FingerprintActivity.activity != null) {
                    FingerprintActivity.activity.finish();
                }
                currentTypeLock = 1;
                // Case 0 reports icon state 0 and case 2 reports 2, so the listener can tell a PIN
                // user from a pattern user.
                listener.changeIconStateLock(0);
                break;
            case 1:
                showFringerPrint();
                listener.changeIconStateLock(1);

                // The icon loaded here shows the mode the next tap will open: the pattern icon for
                // pattern users, the number icon otherwise.
                if (preferencesHelper.getBoolean("pattern", false)) {
                    currentTypeLock = 2;
                    Glide.with(mContext)
                            .load(R.drawable.ic_pattern)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                            .into(imgKeyBroad);
                } else {
                    currentTypeLock = 0;
                    Glide.with(mContext)
                            .load(R.drawable.ic_number)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                            .into(imgKeyBroad);
                }

                // Fingerprint checking starts only if the user turned it on. Otherwise the alert
                // says whether the device lacks support or the setting is off.
                if (preferencesHelper.getBoolean("finger_print", false)) {
                    checkDevideSupportFingerSprint();
                } else {
                    if (DeviceUtil.getFingerprintStatus(v.getContext()) == DeviceUtil.DEVICE_NOT_SUPPORT_FINGERPRINT)
                        txtFingerprintAlert.setText(v.getContext().getString(R.string.fingersprint_not_support));
                    else
                        txtFingerprintAlert.setText(v.getContext().getString(R.string.turn_on_fingerprint));
                }
                break;
            case 2:
                txtFingerprintAlert.setText("");
                if (preferencesHelper.getBoolean("pattern", false)) {
                    showPattern();
                } else
                    showPinCode();

                if (FingerprintActivity.activity != null) {
                    FingerprintActivity.activity.finish();
                }
                currentTypeLock = 1;
                listener.changeIconStateLock(2);
                break;
        }
    }

    @OnClick(R.id.img_refresh)
    public void onRefresh() {
        // Clears both the four boxes and the digit string, so the next press starts a new PIN.
        checkStatusCheckbox(false);
        pinCode = "";
    }

    /**
     * For one to three digits, the box of the last digit is unchecked before that digit is
     * dropped; for example, "12" unchecks cb2 and leaves "1". An empty string is left alone, so
     * substring never gets a negative end.
     */
    @OnClick(R.id.img_back)
    public void onBack() {
        switch (pinCode.length()) {
            case 0:
                break;
            case 1:
                cb1.setChecked(false);
                pinCode = pinCode.substring(0, pinCode.length() - 1);
                break;
            case 2:
                cb2.setChecked(false);
                pinCode = pinCode.substring(0, pinCode.length() - 1);
                break;
            case 3:
                cb3.setChecked(false);
                pinCode = pinCode.substring(0, pinCode.length() - 1);
                break;
            default:
                pinCode = pinCode.substring(0, pinCode.length() - 1);
                break;
        }
    }

    @OnClick({R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4, R.id.txt_5, R.id.txt_6, R.id.txt_7, R.id.txt_8, R.id.txt_9, R.id.txt_0})
    public void onPinClick(View v) {
        // The saved PIN is read on every press, so a PIN changed while the window is open is used
        // at once.
        if (preferencesHelper.contains("pinCode"))
            pinCodeSaved = preferencesHelper.getString("pinCode");

        pinCode += v.getTag().toString();

        // Each box whose index is below the string length is checked again; lengths above four
        // check no more boxes, since the switch has no case past 3.
        for (int i = 0; i < pinCode.length(); i++) {
            switch (i) {
                case 0:
                    cb1.setChecked(true);
                    break;
                case 1:
                    cb2.setChecked(true);
                    break;
                case 2:
                    cb3.setChecked(true);
                    break;
                case 3:
                    cb4.setChecked(true);
                    break;
            }
        }
        // The PIN is judged only at exactly four digits; for example, input "1234" against a saved
        // "1234" unlocks, and "1243" clears the digits, unchecks the boxes and shows the
        // wrong-password toast.
        if (pinCode.length() == 4) {
            if (TextUtils.equals(pinCodeSaved, pinCode)) {
                listener.unlockApplication();
            } else {
                pinCode = "";
                showToast(mContext.getString(R.string.wrong_password));
                checkStatusCheckbox(false);
            }
        }
    }

    /**
     * Leaves the choice layout for PIN or pattern, using the cached usingPattern. The switch icon
     * becomes the fingerprint icon, because the next tap (type 1) opens fingerprint.
     */
    @OnClick(R.id.layout_pattern_or_pin)
    public void onPatternOrPinClick(View v) {
        txtFingerprintAlert.setText("");
        layoutChooseUnlock.setVisibility(View.GONE);
        imgKeyBroad.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(R.drawable.ic_fing)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imgKeyBroad);
        if (usingPattern) {
            showPattern();
        } else {
            showPinCode();
        }
        currentTypeLock = 1;
    }

    @OnClick(R.id.img_finger)
    public void onImgFingerClick(View view) {
        // Runs only on devices with fingerprint hardware. It then opens PIN or pattern directly.
        if (DeviceUtil.getFingerprintStatus(view.getContext()) != DeviceUtil.DEVICE_NOT_SUPPORT_FINGERPRINT) {
            hideLayoutChoseUnlock();

            // hideLayoutChoseUnlock has just set type 0 and a PIN or pattern icon; this line and
            // the type set below replace both, because PIN or pattern is shown here, not
            // fingerprint.
            Glide.with(mContext)
                    .load(R.drawable.ic_fing)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(imgKeyBroad);

            if (preferencesHelper.getBoolean("pattern", false)) {
                showPattern();
            } else
                showPinCode();
            currentTypeLock = 1;
        }
    }

    /**
     * Shows the fingerprint view from the choice layout; hideLayoutChoseUnlock then sets type 0
     * and the PIN or pattern icon, so the next switch tap opens PIN or pattern.
     */
    @OnClick(R.id.layout_finger)
    public void onFingerClick(View view) {
        showFringerPrint();
        hideLayoutChoseUnlock();

        // The cached useFingerprint decides whether the device checks run; if the setting is off,
        // only an alert is shown, and it depends on whether the hardware exists.
        if (useFingerprint) {
            checkDevideSupportFingerSprint();
        } else {
            if (DeviceUtil.getFingerprintStatus(view.getContext()) == DeviceUtil.DEVICE_NOT_SUPPORT_FINGERPRINT)
                txtFingerprintAlert.setText(view.getContext().getString(R.string.fingersprint_not_support));
            else {
                txtFingerprintAlert.setText(view.getContext().getString(R.string.turn_on_fingerprint));
            }
        }
    }

    /**
     * Always sets type 0, even for pattern users; case 0 still picks the pattern from the
     * preference, so only the icon state passed to the listener differs from type 2.
     */
    private void hideLayoutChoseUnlock() {
        imgKeyBroad.setVisibility(View.VISIBLE);
        layoutChooseUnlock.setVisibility(View.GONE);
        currentTypeLock = 0;
        if (usingPattern) {
            Glide.with(mContext)
                    .load(R.drawable.ic_pattern)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(imgKeyBroad);
        } else
            Glide.with(mContext)
                    .load(R.drawable.ic_number)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(imgKeyBroad);

    }

    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    /**
     * Sets the gesture callback; initAppLocked calls this only when the pattern setting is on.
     */
    private void initLockPattern() {
        lock9View.setGestureCallback(new Lock9View.GestureCallback() {
            @Override
            public void onNodeConnected(int[] ints) {

            }

            @Override
            public void onGestureFinished(int[] ids) {
                // With no "set_pattern" stored, a finished gesture does nothing at all, neither
                // unlock nor toast.
                if (preferencesHelper.contains("set_pattern")) {
                    String patternSavedStr = preferencesHelper.getString("set_pattern");
                    // Arrays.toString yields text such as "[1, 2, 3]", so the stored pattern must
                    // use that same format to match.
                    String patternInput = Arrays.toString(ids);
                    if (patternSavedStr.equals(patternInput)) {
                        listener.unlockApplication();
                    } else {
                        showToast(mContext.getString(R.string.wrong_password));
                    }
                }
            }
        });
    }

    private void showFringerPrint() {
        imvFingersprint.setVisibility(View.VISIBLE);
        layoutPatternLock.setVisibility(View.INVISIBLE);
        layoutSetpincode.setVisibility(View.INVISIBLE);
        // The background stays visible in every mode, so a tap outside the panels can still reach
        // onHideClick.
        backgroundView.setVisibility(View.VISIBLE);
        // Clears the PIN boxes and the digits, so a half-entered PIN does not count when the user
        // returns.
        checkStatusCheckbox(false);
        pinCode = "";
    }

    private void showPinCode() {
        backgroundView.setVisibility(View.VISIBLE);
        imvFingersprint.setVisibility(View.INVISIBLE);
        layoutSetpincode.setVisibility(View.VISIBLE);
        layoutPatternLock.setVisibility(View.INVISIBLE);
        // Unchecks the boxes, while pinCode stays as it is.
        checkStatusCheckbox(false);
    }

    /**
     * Leaves the PIN boxes and pinCode as they are, because the pattern view does not show them.
     */
    private void showPattern() {
        backgroundView.setVisibility(View.VISIBLE);
        imvFingersprint.setVisibility(View.INVISIBLE);
        layoutPatternLock.setVisibility(View.VISIBLE);
        layoutSetpincode.setVisibility(View.INVISIBLE);
    }

    private void checkStatusCheckbox(boolean isChecked) {
        cb1.setChecked(isChecked);
        cb2.setChecked(isChecked);
        cb3.setChecked(isChecked);
        cb4.setChecked(isChecked);
    }

    /**
     * FingerprintManager exists only from API 23 (M). The checks then run in order: hardware
     * present, secure lock screen set, fingerprint enrolled. The first check that fails sets its
     * alert, and only when all pass is FingerprintActivity opened.
     */
    private void checkDevideSupportFingerSprint() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            txtFingerprintAlert.setText(mContext.getString(R.string.fingersprint_not_support));
            return;
        }

        FingerprintManager fingerprintManager = ((FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE));
        keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);

        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            txtFingerprintAlert.setText(mContext.getString(R.string.fingersprint_not_support));
        } else {
            if (!keyguardManager.isKeyguardSecure()) {
                txtFingerprintAlert.setText(mContext.getString(R.string.fingersprint_lockscren));
            } else {
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    txtFingerprintAlert.setText(mContext.getString(R.string.please_setup_your_fingerprint));
                } else {
                    showFingerprintScreen();
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when mContext is not an Activity, since Android rejects
     * startActivity from such a context without it.
     */
    public void showFingerprintScreen() {
        Intent intent = new Intent(mContext, FingerprintActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Resets the window for the given package. Every panel is hidden and the progress bar shown,
     * the settings are read again, and the mode is chosen. After that the ads, the background and
     * the PIN state are reset, and the app icon and label are loaded.
     */
    public void initAppLocked(String packageName) {
        try {
            txtFingerprintAlert.setText("");
            imgKeyBroad.setVisibility(View.GONE);
            imvFingersprint.setVisibility(View.INVISIBLE);
            layoutPatternLock.setVisibility(View.INVISIBLE);
            layoutSetpincode.setVisibility(View.INVISIBLE);
            backgroundView.setVisibility(View.INVISIBLE);
            layoutChooseUnlock.setVisibility(View.INVISIBLE);
            loadingPattern.setVisibility(View.VISIBLE);

            useFingerprint = preferencesHelper.getBoolean("finger_print", false);
            usingPattern = preferencesHelper.getBoolean("pattern", false);

            // Type 2 or 0 marks the fingerprint side for pattern or PIN users, and imgPatternPin
            // shows the matching icon on the choice layout.
            if (usingPattern) {
                initLockPattern();
                Glide.with(mContext)
                        .load(R.drawable.ic_pattern)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(imgPatternPin);
                currentTypeLock = 2;
            } else {
                Glide.with(mContext)
                        .load(R.drawable.ic_number)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(imgPatternPin);
                currentTypeLock = 0;
            }

            layoutContainer.setVisibility(View.GONE);

            // Each call counts one more lock screen toward the banner limit.
            checkBillingRemoveAds();
            setBackgroundLockApp();
            pinCode = "";
            pinCodeSaved = null;
            checkStatusCheckbox(false);

            // An unknown package throws NameNotFoundException here; the PIN state is already
            // reset, only the icon and label are skipped, and checkShowFingerPrint still runs
            // because it is outside the try.
            ApplicationInfo info;
            PackageManager packageManager = mContext.getPackageManager();
            info = packageManager.getApplicationInfo(packageName, 0);
            GlideApp.with(mContext).load(info).into(imvIcApp);
            tvTitleApp.setText(info.loadLabel(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        checkShowFingerPrint();
    }

    private void checkShowFingerPrint() {
        // A device with fingerprint hardware offers the choice layout. Without it, PIN or pattern
        // shows at once with the switch icon hidden.
        if (DeviceUtil.getFingerprintStatus(mContext) != DeviceUtil.DEVICE_NOT_SUPPORT_FINGERPRINT) {
            layoutChooseUnlock.setVisibility(View.VISIBLE);
            loadingPattern.setVisibility(View.INVISIBLE);
        } else {
            loadingPattern.setVisibility(View.INVISIBLE);

            txtFingerprintAlert.setText("");
            layoutChooseUnlock.setVisibility(View.INVISIBLE);
            imgKeyBroad.setVisibility(View.INVISIBLE);
            if (preferencesHelper.getBoolean("pattern", false)) {
                showPattern();
            } else {
                showPinCode();
            }
        }
    }

    /**
     * Counts lock screens and fills the banner area on every MAX_SHOW_AD-th call; for example, if
     * Constants.MAX_SHOW_AD is 3, the stored count goes 1, 2, and on the third call it reaches 3,
     * is reset to 0, and the banner loads.
     */
    private void checkBillingRemoveAds() {
        int currentCount = AppPreference.getInstance(mContext).getKeyShowAds("KEY_SHOW_AD", 0);
        currentCount++;
        if (currentCount >= Constants.MAX_SHOW_AD) {
            layoutAdsAdaptive.setVisibility(View.VISIBLE);
            AppPreference.getInstance(mContext).setKeyShowAds("KEY_SHOW_AD", 0);
            initAdaptive();
        } else {
            AppPreference.getInstance(mContext).setKeyShowAds("KEY_SHOW_AD", currentCount);
            layoutAdsAdaptive.setVisibility(View.GONE);
        }
    }

    /**
     * The cross-promotion layout fills the area first, so it is never empty while the banner
     * loads. The MobileAds initialization callback is empty, and the load below does not wait for
     * it.
     */
    private void initAdaptive() {
        if (layoutAdsAdaptive != null) {
            layoutAdsAdaptive.removeAllViews();
            layoutAdsAdaptive.addView(UtilAdsCrossAdaptive.getLayoutCross(mContext, ListAdsCross.getListCrossAdaptive()));
        }

        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView = new AdView(mContext);
        adView.setAdUnitId(mContext.getString(R.string.small_banner_screen_lock_other_app));

        loadBanner();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.setAdSize(getAdSize());
        // A loaded banner replaces the cross-promotion layout, and a failed load puts that layout
        // back.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (layoutAdsAdaptive != null) {
                    layoutAdsAdaptive.removeAllViews();
                    layoutAdsAdaptive.addView(adView);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (layoutAdsAdaptive != null) {
                    layoutAdsAdaptive.removeAllViews();
                    layoutAdsAdaptive.addView(UtilAdsCrossAdaptive.getLayoutCross(mContext, ListAdsCross.getListCrossAdaptive()));
                }
            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * The banner width in dp is the screen width in pixels divided by density; for example, 1080
     * px at density 2.75 gives 392 (the cast drops 392.7's fraction), and the adaptive size for
     * the current orientation is built from that.
     */
    private AdSize getAdSize() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = null;
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (display != null) {
            display.getMetrics(outMetrics);
        }

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(mContext, adWidth);
    }

    /**
     * The stored theme position indexes Constants.themeList; with no position stored, the
     * background image is left as it was.
     */
    private void setBackgroundLockApp() {
        if (preferencesHelper.contains("theme_pos_selected")) {
            int posSelected = preferencesHelper.getInt("theme_pos_selected");
            int bgRes = Constants.themeList.get(posSelected);
            Glide.with(mContext).load(bgRes)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(imgBgSetCode);
        }
    }

    /**
     * Hands the listener to the window view, which the fields must already hold.
     */
    public void initView() {
        windowView.setListener(listener);
    }

    /**
     * Shows the message, then runs the fingerprint checks again 1000 ms later on this thread's
     * looper, which reopens FingerprintActivity if all checks pass.
     */
    public void showFingerprintToast(String contentMsg) {
        showToast(contentMsg);
        new Handler().postDelayed(this::checkDevideSupportFingerSprint, 1000);
    }

    /**
     * Fades the message in over 1000 ms, and when the fade ends, hideView fades it out over
     * another 1000 ms.
     */
    private void showToast(String s) {
        toastView.setText(s);
        toastView.setVisibility(View.VISIBLE);

        toastView.animate().alpha(1)
                .setDuration(1000)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideView();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    private void hideView() {
        // Drops showToast's listener, so this fade-out does not call hideView again when it ends.
        toastView.animate().alpha(0.f).setDuration(1000).setListener(null).start();
    }

    /**
     * Shows the fixed fingerprint alert text in the alert line under the fingerprint view.
     */
    public void showFingerprintAuthAlert() {
        txtFingerprintAlert.setText(mContext.getText(R.string.fingerprint_alert));
    }
}
