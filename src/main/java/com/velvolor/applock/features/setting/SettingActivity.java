/*
 * Settings screen for the app lock: it switches between PIN and pattern unlock, opens the screens
 * that change the secret, shows a fingerprint toggle and hosts a banner ad with a cross-promotion
 * fallback. In onCreate the presenter probes the fingerprint hardware and calls back
 * setSupportFingerSprint, and also disableSwitchFingerSprint when fingerprint unlock is
 * unsupported. That flag decides whether checkedChange persists the toggle. The "pattern"
 * preference is shared by the mode dialog, changePassWord and checkPatternMode, and onResume
 * re-reads it so changes made in launched activities show on return.
 */
package com.velvolor.applock.features.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.velvolor.applock.R;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.features.checkpincode.CheckPinCodeActivity;
import com.velvolor.applock.features.partten.CheckPatternCodeActivity;
import com.velvolor.applock.features.partten.PatternLockActivity;
import com.velvolor.applock.injection.component.ActivityComponent;
import com.velvolor.applock.util.DeviceUtil;
import com.velvolor.applock.util.crossads.ListAdsCross;
import com.velvolor.applock.util.crossads.UtilAdsCrossNative;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements SettingListener {

    @BindView(R.id.layout_native_ads)
    LinearLayout layoutAds;
    @BindView(R.id.swt_show_dialog)
    SwitchCompat swtShowDialog;
    @BindView(R.id.swt_unlock_fingerprint)
    SwitchCompat swtUnlockFingerprint;
    @BindView(R.id.layout_ads_setting)
    LinearLayout layoutAdsSetting;
    @BindView(R.id.txt_mode)
    TextView txtMode;
    @BindView(R.id.view_lock_switch)
    View viewLockSwitch;
    @BindView(R.id.txt_set_pattern)
    TextView txtSetPattern;
    @BindView(R.id.layout_ads_native)
    RelativeLayout layoutAdsNative;
    @BindView(R.id.layout_ad_cross)
    RelativeLayout layoutAdCross;
    /**
     * Package-visible so the members injector can assign it directly.
     */
    @Inject
    SettingPresenter settingPresenter;
    private NativeAd nativeAd;
    private AdView mAdView;
    /**
     * These live in the change-mode dialog's view, not the activity layout, and stay null until
     * initDialogChangeMode runs; checkPatternMode dereferences them.
     */
    private ImageView imgPinCode, imgPattern;
    private AlertDialog.Builder builder;
    private AlertDialog dialogChangeMode;
    /**
     * Stays false until the presenter reports hardware with enrolled fingerprints; checkedChange
     * writes the fingerprint preference only while it is true.
     */
    private boolean isSupportFingerSprint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because the presenter call below may uncheck
        // swtUnlockFingerprint and show viewLockSwitch.
        ButterKnife.bind(this);
        // Runs before checkDeviceSupportFingerSprint, so a support flag reported here is already
        // set when restoring the switch fires checkedChange; on a supported device that restore
        // just writes the stored value back.
        settingPresenter.disableSwitchFingerSprint(this);
        setStatusBar();
        checkDeviceSupportFingerSprint();
        // Must run before the first onResume, whose checkPatternMode call uses the dialog's image
        // views created here.
        initDialogChangeMode();
        initAdsBanner();
    }

    private void initAdsBanner() {
        // The cross-promotion layout is added up front and serves as the fallback when the banner
        // cannot load.
        layoutAdCross.addView(UtilAdsCrossNative.getInstance().getLayoutCross(this, ListAdsCross.getListCrossNative()));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // After the request settles only one of the two is visible: a loaded banner hides the
        // cross-promotion layout, a failed one shows it instead.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
                layoutAdCross.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
                layoutAdCross.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a mode or pattern saved while another activity was in front
        // is reflected here.
        checkPatternMode();

        // mAdView is assigned in onCreate; these null checks guard forwarding the activity
        // lifecycle to the banner in onResume, onPause and onDestroy.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    private void setStatusBar() {
        // setStatusBarColor exists from API 21, so older devices keep the theme's bar;
        // translucency must be cleared and system bar background drawing enabled for the color to
        // take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_status_bar));
        }
    }

    private void checkDeviceSupportFingerSprint() {
        // The statuses that open the not-supported and add-fingerprint dialogs in onClick force
        // the saved flag off. Only a supported device shows the stored choice, which defaults to
        // off.
        switch (DeviceUtil.getFingerprintStatus(SettingActivity.this)) {
            case DeviceUtil.DEVICE_NOT_SUPPORT_FINGERPRINT:
            case DeviceUtil.DEVICE_NOT_SETUP_FINGERPRINT:
                preferencesHelper.putBoolean("finger_print", false);
                break;
            case DeviceUtil.DEVICE_SUPPORTED_FINGERPRINT:
                checkStatusSwitch("finger_print", swtUnlockFingerprint, false);
                break;
        }
    }

    /**
     * Both the close and understand buttons only dismiss this dialog; no setting is changed.
     */
    private void showDialogAddFingerprint() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_add_fingerprint, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        ImageView imgAddFingerprint = view.findViewById(R.id.img_add_fingerprint);
        Glide.with(this).load(R.drawable.ic_add_finger).into(imgAddFingerprint);

        view.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_understand).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows message in a dialog whose two controls both only dismiss it.
     */
    private void showDialogNotSupportFingerSprint(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_device_not_support, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView txtMessage = view.findViewById(R.id.tv_content);
        txtMessage.setText(message);

        view.findViewById(R.id.img_close_dialog).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.layout_understand).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @OnClick({R.id.layout_change_pin_code, R.id.layout_change_mode, R.id.view_lock_switch,
            R.id.layout_notify_new_app, R.id.layout_policy, R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_change_pin_code:
                changePassWord();
                break;
            case R.id.layout_change_mode:
                dialogChangeMode.show();
                break;
            case R.id.layout_notify_new_app:
                break;
            case R.id.layout_policy:
                // Any failure to start the viewer, such as no installed app handling ACTION_VIEW
                // for the link, is reported with a toast instead of ending the activity.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://policy.example/applock-fingerprint.html"));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.browser_not_found), Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.view_lock_switch:
                // A supported device does nothing here. The overlay is only made visible by
                // disableSwitchFingerSprint.
                switch (DeviceUtil.getFingerprintStatus(this)) {
                    case DeviceUtil.DEVICE_NOT_SUPPORT_FINGERPRINT:
                        showDialogNotSupportFingerSprint(getString(R.string.fingersprint_not_support));
                        break;
                    case DeviceUtil.DEVICE_SUPPORTED_FINGERPRINT:
                        break;
                    case DeviceUtil.DEVICE_NOT_SETUP_FINGERPRINT:
                        showDialogAddFingerprint();
                        break;
                }
                break;
        }
    }

    /**
     * An unset "pattern" flag counts as false, meaning PIN; e.g. true shows the pattern label,
     * ticks the pattern row in the dialog, clears the PIN tick and relabels the change-secret row
     * for patterns.
     */
    private void checkPatternMode() {
        if (preferencesHelper.getBoolean("pattern", false)) {
            txtMode.setText(getString(R.string.pattern));
            imgPattern.setImageResource(R.drawable.ic_tick_blue);
            imgPinCode.setImageDrawable(null);
            txtSetPattern.setText(getString(R.string.change_pattern_drawing));
        } else {
            txtMode.setText(getString(R.string.pin_code));
            imgPinCode.setImageResource(R.drawable.ic_tick_blue);
            imgPattern.setImageDrawable(null);
            txtSetPattern.setText(getString(R.string.change_pin_code));
        }
    }

    private void initDialogChangeMode() {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_change_pin_code, null);
        imgPinCode = dialogView.findViewById(R.id.img_pin_code);
        imgPattern = dialogView.findViewById(R.id.img_pattern);
        // Choosing PIN always succeeds: it clears the pattern flag and refreshes the screen
        // immediately.
        dialogView.findViewById(R.id.btn_pin_code).setOnClickListener(v -> {
            preferencesHelper.putBoolean("pattern", false);
            imgPinCode.setImageResource(R.drawable.ic_tick_blue);
            imgPattern.setImageDrawable(null);
            checkPatternMode();
            // Dismissal waits 200 ms so the new tick is visible first; the no-argument Handler
            // posts to the looper of the thread running this click listener.
            new Handler().postDelayed(() -> dialogChangeMode.dismiss(), 200);
        });

        dialogView.findViewById(R.id.btn_pattern).setOnClickListener(v -> {
            // Pattern mode needs a stored pattern: with none saved, the pattern editor opens and
            // the flag is left unchanged here, so the screen stays in PIN mode unless that
            // activity changes it; onResume refreshes the labels on return.
            if (preferencesHelper.getString("set_pattern").isEmpty()) {
                startActivity(new Intent(getApplicationContext(), PatternLockActivity.class));
            } else {
                preferencesHelper.putBoolean("pattern", true);
                imgPattern.setImageResource(R.drawable.ic_tick_blue);
                imgPinCode.setImageDrawable(null);
                checkPatternMode();
            }
            new Handler().postDelayed(() -> dialogChangeMode.dismiss(), 200);
        });

        builder = new AlertDialog.Builder(SettingActivity.this);
        builder.setView(dialogView);
        dialogChangeMode = builder.create();
    }

    /**
     * Mirrors a boolean preference onto a switch; setChecked fires the switch's change listener
     * when the value differs, which for swtUnlockFingerprint reaches checkedChange.
     */
    private void checkStatusSwitch(String key, SwitchCompat swt, boolean defaultValue) {
        if (preferencesHelper.getBoolean(key, defaultValue)) {
            swt.setChecked(true);
        } else {
            swt.setChecked(false);
        }
    }

    /**
     * PIN mode opens CheckPinCodeActivity; pattern mode opens PatternLockActivity when no pattern
     * is stored yet, otherwise CheckPatternCodeActivity. FLAG_ACTIVITY_SINGLE_TOP reuses the
     * target if it is already on top of the stack instead of stacking a second copy.
     */
    private void changePassWord() {
        if (!preferencesHelper.getBoolean("pattern")) {
            Intent intent = new Intent(getApplicationContext(), CheckPinCodeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            if (preferencesHelper.getString("set_pattern").isEmpty()) {
                Intent intent = new Intent(getApplicationContext(), PatternLockActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), CheckPatternCodeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        // Registers this activity as the view the presenter reports to; the presenter skips its
        // callbacks whenever getView() is null.
        settingPresenter.attachView(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void detachPresenter() {
        settingPresenter.detachView();
    }

    @OnCheckedChanged(R.id.swt_unlock_fingerprint)
    public void checkedChange(SwitchCompat switchCompat, boolean isChecked) {
        switch (switchCompat.getId()) {
            case R.id.swt_unlock_fingerprint:
                // The preference is written only after the presenter has reported support.
                // Otherwise the toggle is shown but not persisted. setChecked(isChecked) with the
                // switch's current value does not fire the listener again.
                if (isSupportFingerSprint) {
                    swtUnlockFingerprint.setChecked(isChecked);
                    preferencesHelper.putBoolean("finger_print", swtUnlockFingerprint.isChecked());
                }
                break;
        }
    }

    @Override
    public void disableSwitchFingerSprint() {
        swtUnlockFingerprint.setChecked(false);
        viewLockSwitch.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSupportFingerSprint(boolean isSupportFingerSprint) {
        this.isSupportFingerSprint = isSupportFingerSprint;
    }
}
