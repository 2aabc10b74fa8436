/*
 * Connects SettingActivity to its layout by looking up each view by id in the source view,
 * assigning the activity's fields and attaching listeners that send clicks to onClick and switch
 * changes to checkedChange. Every view that gets a listener is also kept in a field of this class
 * so unbind can detach it. unbind then clears the activity's fields and listeners once; a second
 * call throws. Several fields are looked up only so a missing view fails at bind time.
 */
package com.velvolor.applock.features.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewLockSwitchView;

  private View swtUnlockFingerprintView;

  private View layoutChangePinCodeView;

  private View layoutChangeModeView;

  private View layoutNotifyNewAppView;

  private View layoutPolicyView;

  private View btnBackView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so every id below must already be in the content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_native_ads, "field 'layoutAds'", LinearLayout.class);
    target.swtShowDialog = Utils.findRequiredViewAsType(source, R.id.swt_show_dialog, "field 'swtShowDialog'", SwitchCompat.class);
    // The fingerprint switch is both a field and a listener target. Every check change, including
    // a programmatic setChecked with a new value, reaches checkedChange.
    view = Utils.findRequiredView(source, R.id.swt_unlock_fingerprint, "field 'swtUnlockFingerprint' and method 'checkedChange'");
    target.swtUnlockFingerprint = Utils.castView(view, R.id.swt_unlock_fingerprint, "field 'swtUnlockFingerprint'", SwitchCompat.class);
    swtUnlockFingerprintView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkedChange(Utils.castParam(button, "onCheckedChanged", 0, "checkedChange", 0, SwitchCompat.class), isChecked);
      }
    });
    target.layoutAdsSetting = Utils.findRequiredViewAsType(source, R.id.layout_ads_setting, "field 'layoutAdsSetting'", LinearLayout.class);
    target.txtMode = Utils.findRequiredViewAsType(source, R.id.txt_mode, "field 'txtMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_lock_switch, "field 'viewLockSwitch' and method 'onClick'");
    target.viewLockSwitch = view;
    viewLockSwitchView = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been dispatched, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtSetPattern = Utils.findRequiredViewAsType(source, R.id.txt_set_pattern, "field 'txtSetPattern'", TextView.class);
    target.layoutAdsNative = Utils.findRequiredViewAsType(source, R.id.layout_ads_native, "field 'layoutAdsNative'", RelativeLayout.class);
    target.layoutAdCross = Utils.findRequiredViewAsType(source, R.id.layout_ad_cross, "field 'layoutAdCross'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_change_pin_code, "method 'onClick'");
    layoutChangePinCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_mode, "method 'onClick'");
    layoutChangeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notify_new_app, "method 'onClick'");
    layoutNotifyNewAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_policy, "method 'onClick'");
    layoutPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast; target is cleared before the fields so the check holds for any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAds = null;
    target.swtShowDialog = null;
    target.swtUnlockFingerprint = null;
    target.layoutAdsSetting = null;
    target.txtMode = null;
    target.viewLockSwitch = null;
    target.txtSetPattern = null;
    target.layoutAdsNative = null;
    target.layoutAdCross = null;

    ((CompoundButton) swtUnlockFingerprintView).setOnCheckedChangeListener(null);
    swtUnlockFingerprintView = null;
    viewLockSwitchView.setOnClickListener(null);
    viewLockSwitchView = null;
    layoutChangePinCodeView.setOnClickListener(null);
    layoutChangePinCodeView = null;
    layoutChangeModeView.setOnClickListener(null);
    layoutChangeModeView = null;
    layoutNotifyNewAppView.setOnClickListener(null);
    layoutNotifyNewAppView = null;
    layoutPolicyView.setOnClickListener(null);
    layoutPolicyView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
