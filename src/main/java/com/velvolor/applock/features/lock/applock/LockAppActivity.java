/*
 * Runs a full-screen unlock screen for the app itself. It takes a four-digit PIN typed digit by
 * digit, a Lock9View pattern, or a fingerprint heard through LockAppPresenter. usingPattern is
 * read once and decides whether the code screen shows the PIN pad or the pattern; with fingerprint
 * hardware, a chooser comes first. showCode and showFingerprint toggle the same views and stop or
 * start the presenter's listener, and the presenter reports errors, help text or a lockout through
 * LockAppListener. Every successful path ends in unlockApplication.
 */
package com.velvolor.applock.features.lock.applock;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvolor.applock.Constants;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.features.main.MainActivity;
import com.velvolor.applock.injection.component.ActivityComponent;
import com.velvolor.applock.util.DeviceUtil;
import com.velvolor.applock.util.glide.GlideApp;
import com.takwolf.android.lock9.Lock9View;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Lock screen of this app itself, opened by SplashActivity once a PIN is saved. It unlocks like the
 * overlay: the PIN against "pinCode", the pattern against "set_pattern" when "pattern" is on, or the
 * fingerprint through the presenter when "finger_print" is on. Unlocking opens MainActivity.
 */
public class LockAppActivity extends BaseActivity implements LockAppListener {
    @BindView(R.id.imv_ic_app)
    ImageView imvIcApp;
    @BindView(R.id.tv_title_app)
    TextView tvTitleApp;
    @BindView(R.id.imv_fingersprint)
    ImageView imvFingersprint;
    @BindView(R.id.layout_setpincode)
    RelativeLayout layoutSetpincode;
    @BindView(R.id.img_bg_set_code)
    ImageView imgBgSetCode;
    @BindView(R.id.layout_pattern_lock)
    RelativeLayout layoutPatternLock;
    @BindView(R.id.lock_9_view)
    Lock9View lock9View;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.cb4)
    CheckBox cb4;
    @BindView(R.id.layout_native_ads)
    RelativeLayout layoutNativeAds;
    @BindView(R.id.img_finger)
    ImageView imgFinger;
    @BindView(R.id.img_pattern_pin)
    ImageView imgPatternPin;
    @BindView(R.id.layout_choose_unlock)
    LinearLayout layoutChooseUnlock;
    @BindView(R.id.imgKeyBroad)
    ImageView imgKeyBroad;
    @BindView(R.id.layout_ads_lock_app_lock)
    RelativeLayout layoutAdsLockAppLock;
    @BindView(R.id.background_view)
    View backgroundView;
    @BindView(R.id.txt_fingerprint_alert)
    TextView txtFingerprintAlert;
    @BindView(R.id.layout_ads_adaptive)
    RelativeLayout layoutAdsAdaptive;
    /**
     * The presenter is attached in attachView and detached in detachPresenter; fingerprint results
     * come back through the LockAppListener methods below.
     */
    @Inject
    LockAppPresenter presenter;

    /**
     * Reaching four digits either unlocks or clears this string. Back removes one digit and
     * refresh empties it.
     */
    private String pinCode = "";
    /**
     * This is read only in onCreate, so a change to the "pattern" preference applies the next time
     * the screen is created.
     */
    private boolean usingPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the presenter reports an app, onLockAppInit replaces the title set just below.
        presenter.setLockAppPackage(getIntent().getStringExtra("PACKAGE_LOCK"));
        usingPattern = preferencesHelper.getBoolean("pattern", false);

        ApplicationInfo info = getApplicationInfo();
        // The icon and label are this app's own, not those of any locked package.
        GlideApp.with(this).load(info).into(imvIcApp);
        tvTitleApp.setText(info.loadLabel(getPackageManager()));
        // A missing "theme_pos_selected" reads as 0, the default theme.
        Glide.with(this).load(Constants.themeList.get(preferencesHelper.getInt("theme_pos_selected"))).into(imgBgSetCode);

        imgPatternPin.setImageResource(usingPattern ? R.drawable.ic_pattern : R.drawable.ic_number);
        lock9View.setGestureCallback(new Lock9View.GestureCallback() {
            @Override
            public void onNodeConnected(int[] ids) {

            }

            @Override
            public void onGestureFinished(int[] ids) {
                // Same "[1, 2, 5, 9]" form that PatternLockActivity saves.
                if (preferencesHelper.getString("set_pattern").equals(Arrays.toString(ids))) {
                    // A wrong pattern only shows a toast; attempts are not counted.
                    unlockApplication();
                } else {
                    Toast.makeText(LockAppActivity.this, R.string.wrong_password, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // With fingerprint hardware the user chooses first; without it the code screen shows at once.
        if (DeviceUtil.getFingerprintStatus(this) != DeviceUtil.DEVICE_NOT_SUPPORT_FINGERPRINT) {
            // The switch button stays hidden until a choice in the chooser calls
            // hideLayoutChooseUnlock.
            imgKeyBroad.setVisibility(View.GONE);
            layoutSetpincode.setVisibility(View.INVISIBLE);
            layoutPatternLock.setVisibility(View.INVISIBLE);
            imvFingersprint.setVisibility(View.INVISIBLE);
        } else {
            // Without hardware, the chooser is removed and the switch button stays invisible.
            // Invisible views take no clicks, so fingerprint can never be chosen.
            layoutChooseUnlock.setVisibility(View.GONE);
            imgKeyBroad.setVisibility(View.INVISIBLE);
            showCode();
        }
    }

    @Override
    protected int getLayout() {
        // requestWindowFeature only works before the content view is set, so this relies on
        // getLayout running before that happens.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_lock_app;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // Listening is stopped before detaching, so fingerprint callbacks don't reach a detached
        // view.
        presenter.stopFingerSprint();
        presenter.detachView();
    }

    /**
     * Shows the PIN pad, or the pattern when "pattern" is on, and stops listening for a finger.
     */
    private void showCode() {
        // Stopping here is why fingerprintRecreate must ignore the resulting error: by then, the
        // fingerprint picture below is hidden.
        presenter.stopFingerSprint();
        txtFingerprintAlert.setText("");
        backgroundView.setVisibility(View.VISIBLE);
        imvFingersprint.setVisibility(View.INVISIBLE);
        // Only one of the two code panes is visible, chosen by usingPattern.
        layoutSetpincode.setVisibility(usingPattern ? View.INVISIBLE : View.VISIBLE);
        layoutPatternLock.setVisibility(usingPattern ? View.VISIBLE : View.INVISIBLE);
        // The switch button always shows the screen it would switch to: here the finger icon, and
        // in showFingerprint the code icon.
        imgKeyBroad.setImageResource(R.drawable.ic_fing);
    }

    /**
     * Shows the fingerprint picture; listening starts only when "finger_print" is on and a finger is
     * enrolled, otherwise the alert says why not.
     */
    private void showFingerprint() {
        backgroundView.setVisibility(View.VISIBLE);
        imvFingersprint.setVisibility(View.VISIBLE);
        layoutSetpincode.setVisibility(View.INVISIBLE);
        layoutPatternLock.setVisibility(View.INVISIBLE);
        imgKeyBroad.setImageResource(usingPattern ? R.drawable.ic_pattern : R.drawable.ic_number);
        int status = DeviceUtil.getFingerprintStatus(this);
        // A disabled setting is checked first, then the status. Only DEVICE_SUPPORTED_FINGERPRINT
        // with the setting on starts listening. For example, the setting on with any other
        // supported status shows please_setup_your_fingerprint and nothing listens.
        if (!preferencesHelper.getBoolean("finger_print", false)) {
            txtFingerprintAlert.setText(status == DeviceUtil.DEVICE_NOT_SUPPORT_FINGERPRINT ? R.string.fingersprint_not_support : R.string.turn_on_fingerprint);
        } else if (status != DeviceUtil.DEVICE_SUPPORTED_FINGERPRINT) {
            txtFingerprintAlert.setText(status == DeviceUtil.DEVICE_NOT_SUPPORT_FINGERPRINT ? R.string.fingersprint_not_support : R.string.please_setup_your_fingerprint);
        } else {
            txtFingerprintAlert.setText(R.string.fingerprint_alert);
            presenter.requestFingerprint();
        }
    }

    /**
     * Runs once a choice is made, so the switch button becomes visible and usable.
     */
    private void hideLayoutChooseUnlock() {
        layoutChooseUnlock.setVisibility(View.GONE);
        imgKeyBroad.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.img_pattern_pin)
    void onPatternOrPinClick(View view) {
        hideLayoutChooseUnlock();
        showCode();
    }

    @OnClick(R.id.img_finger)
    void onFingerClick(View view) {
        hideLayoutChooseUnlock();
        showFingerprint();
    }

    /**
     * Tapping the fingerprint picture starts listening again.
     */
    @OnClick(R.id.imv_fingersprint)
    void onImgFingerClick(View view) {
        presenter.stopFingerSprint();
        showFingerprint();
    }

    /**
     * Switches between the code screen and the fingerprint screen.
     */
    @OnClick(R.id.imgKeyBroad)
    void onKeyboardClick(View view) {
        // The fingerprint picture's visibility tells which screen is up. While the chooser shows,
        // this button is gone, so a click here always follows a choice.
        if (imvFingersprint.getVisibility() == View.VISIBLE) {
            showCode();
        } else {
            showFingerprint();
        }
    }

    public void onPinClick(View view) {
        pinCode += view.getTag().toString();
        checkStatusCheckbox();
        if (pinCode.length() == 4) {
            // TextUtils.equals returns false when only one side is null, so a PIN that was never
            // saved never matches.
            if (TextUtils.equals(preferencesHelper.getString("pinCode"), pinCode)) {
                unlockApplication();
            } else {
                // The digits and boxes are cleared before the toast, so the next attempt starts
                // empty.
                onRefreshClick();
                Toast.makeText(this, R.string.wrong_password, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.img_back)
    void onBackClickLock(View view) {
        // Back with no digits typed does nothing.
        if (pinCode.length() > 0) {
            pinCode = pinCode.substring(0, pinCode.length() - 1);
            checkStatusCheckbox();
        }
    }

    @OnClick(R.id.btnRefresh)
    void onRefreshClick() {
        pinCode = "";
        checkStatusCheckbox();
    }

    /**
     * One box checked per entered digit.
     */
    private void checkStatusCheckbox() {
        // For example, after two digits cb1 and cb2 are checked and cb3 and cb4 are not.
        cb1.setChecked(pinCode.length() > 0);
        cb2.setChecked(pinCode.length() > 1);
        cb3.setChecked(pinCode.length() > 2);
        cb4.setChecked(pinCode.length() > 3);
    }

    @Override
    public void unlockApplication() {
        // Every unlock path ends here, so listening is stopped once for all of them. finish
        // removes the lock screen so back can't return to it.
        presenter.stopFingerSprint();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onLockAppInit(ItemApplication mItemApplication) {
        // A null item keeps the app's own label set in onCreate.
        if (mItemApplication != null) {
            tvTitleApp.setText(mItemApplication.getNameApp());
        }
    }

    @Override
    public void fingerprintRecreate(CharSequence errString) {
        // Stopping the listener also ends in an error; it is not shown over the code screen.
        if (imvFingersprint.getVisibility() == View.VISIBLE) {
            txtFingerprintAlert.setText(errString);
        }
    }

    /**
     * Too many failed fingers: the code screen takes over.
     */
    @Override
    public void onFingerprintAuthDisable() {
        showCode();
    }

    @Override
    public void onAuthenticationFailed() {
        // A single failed finger only updates the alert; the switch to the code screen happens in
        // onFingerprintAuthDisable.
        txtFingerprintAlert.setText(R.string.authentication_fail);
    }

    @Override
    public void onAuthenticationHelp(CharSequence helpString) {
        txtFingerprintAlert.setText(helpString);
    }
}
