/*
 * Butter Knife binding that, in its constructor, looks up every required view in the inflated lock
 * layout, stores it in the matching WindowEvents field, and attaches debounced click listeners
 * that forward taps to WindowEvents handlers. Each view that gets a listener is also kept in a
 * private field of this class, so unbind() can detach the listener later. In this package the
 * binding is created through ButterKnife.bind(windowEvents, lockView) in WindowLockApp. unbind()
 * may run once: it nulls the target's view fields and removes the listeners, and a second call
 * throws.
 */
package com.velvolor.applock.features.lock.otherapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;
import com.velvolor.applock.util.customview.WindowView;
import com.takwolf.android.lock9.Lock9View;

public class WindowEvents_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  private WindowEvents target;

  /**
   * These View fields exist only so unbind() can reach the views that carry listeners; several of
   * them (back, refresh, keypad digits) have no field on WindowEvents.
   */
  private View imvFingersprintView;

  private View imgFingerView;

  private View imgPatternPinView;

  private View imgKeyBroadView;

  private View imgBackWindowView;

  private View btnRefreshView;

  private View btnBackView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  private View btn5View;

  private View btn6View;

  private View btn7View;

  private View btn8View;

  private View btn9View;

  private View btn0View;

  /**
   * Lookups run in order and a missing id throws at once, so a layout lacking a later view leaves
   * the earlier target fields already assigned. Each description string is used only in that error
   * message.
   */
  public WindowEvents_ViewBinding(final WindowEvents target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener alone.
    View view;
    // The AsType variant also casts, so a view of another class under this id fails here rather
    // than later.
    target.windowView = Utils.findRequiredViewAsType(source, R.id.window_view, "field 'windowView'", WindowView.class);
    target.imvIcApp = Utils.findRequiredViewAsType(source, R.id.imv_ic_app, "field 'imvIcApp'", ImageView.class);
    target.tvTitleApp = Utils.findRequiredViewAsType(source, R.id.tv_title_app, "field 'tvTitleApp'", TextView.class);
    // Found once, then cast separately, because the same view gets a listener as well as a field.
    view = Utils.findRequiredView(source, R.id.imv_fingersprint, "field 'imvFingersprint' and method 'onImgFingerClick'");
    target.imvFingersprint = Utils.castView(view, R.id.imv_fingersprint, "field 'imvFingersprint'", ImageView.class);
    imvFingersprintView = view;
    // Butter Knife's debouncing listener drops a click that arrives before clicks are re-enabled
    // on the main thread after the previous one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgFingerClick(v);
      }
    });
    target.layoutSetpincode = Utils.findRequiredViewAsType(source, R.id.layout_setpincode, "field 'layoutSetpincode'", RelativeLayout.class);
    target.imgBgSetCode = Utils.findRequiredViewAsType(source, R.id.img_bg_set_code_lock, "field 'imgBgSetCode'", ImageView.class);
    target.layoutPatternLock = Utils.findRequiredViewAsType(source, R.id.layout_pattern_lock, "field 'layoutPatternLock'", RelativeLayout.class);
    target.lock9View = Utils.findRequiredViewAsType(source, R.id.lock_9_view, "field 'lock9View'", Lock9View.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    target.toastView = Utils.findRequiredViewAsType(source, R.id.toast_view, "field 'toastView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_finger, "field 'imgFinger' and method 'onFingerClick'");
    target.imgFinger = Utils.castView(view, R.id.img_finger, "field 'imgFinger'", ImageView.class);
    imgFingerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFingerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pattern_pin, "field 'imgPatternPin' and method 'onPatternOrPinClick'");
    target.imgPatternPin = Utils.castView(view, R.id.img_pattern_pin, "field 'imgPatternPin'", ImageView.class);
    imgPatternPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPatternOrPinClick(v);
      }
    });
    target.layoutChooseUnlock = Utils.findRequiredViewAsType(source, R.id.layout_choose_unlock, "field 'layoutChooseUnlock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgKeyBroad, "field 'imgKeyBroad' and method 'onKeyboardClick'");
    target.imgKeyBroad = Utils.castView(view, R.id.imgKeyBroad, "field 'imgKeyBroad'", ImageView.class);
    imgKeyBroadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyboardClick(v);
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_native_ads, "field 'layoutContainer'", RelativeLayout.class);
    target.layoutAdsLockAnotherApp = Utils.findRequiredViewAsType(source, R.id.layout_ads_lock_another_app, "field 'layoutAdsLockAnotherApp'", RelativeLayout.class);
    // Kept as a plain View; no cast is applied.
    target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
    target.loadingPattern = Utils.findRequiredViewAsType(source, R.id.loading_pattern, "field 'loadingPattern'", ProgressBar.class);
    target.txtFingerprintAlert = Utils.findRequiredViewAsType(source, R.id.txt_fingerprint_alert, "field 'txtFingerprintAlert'", TextView.class);
    target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layout_banner_ads, "field 'layoutBannerAds'", RelativeLayout.class);
    target.layoutAdsAdaptive = Utils.findRequiredViewAsType(source, R.id.layout_ads_adaptive, "field 'layoutAdsAdaptive'", RelativeLayout.class);
    // Bound only for its click handler; WindowEvents gets no field for it, so this class holds the
    // only reference.
    view = Utils.findRequiredView(source, R.id.img_back_window, "method 'onHideClick'");
    imgBackWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onRefresh'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onRefresh and onBack take no argument, so the clicked view is not forwarded.
        target.onRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // All ten digit keys call the same onPinClick; the View passed in is the only thing that tells
    // the handler which key was pressed.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onPinClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPinClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onPinClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPinClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onPinClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPinClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'onPinClick'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPinClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'onPinClick'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPinClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "method 'onPinClick'");
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPinClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "method 'onPinClick'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPinClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "method 'onPinClick'");
    btn8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPinClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "method 'onPinClick'");
    btn9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPinClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn0, "method 'onPinClick'");
    btn0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPinClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    WindowEvents target = this.target;
    // Guards against a second unbind(), which would otherwise hit null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's references lets the layout be collected while WindowEvents itself may
    // still be alive.
    target.windowView = null;
    target.imvIcApp = null;
    target.tvTitleApp = null;
    target.imvFingersprint = null;
    target.layoutSetpincode = null;
    target.imgBgSetCode = null;
    target.layoutPatternLock = null;
    target.lock9View = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.toastView = null;
    target.imgFinger = null;
    target.imgPatternPin = null;
    target.layoutChooseUnlock = null;
    target.imgKeyBroad = null;
    target.layoutContainer = null;
    target.layoutAdsLockAnotherApp = null;
    target.backgroundView = null;
    target.loadingPattern = null;
    target.txtFingerprintAlert = null;
    target.layoutBannerAds = null;
    target.layoutAdsAdaptive = null;

    // The anonymous listeners capture target, so leaving them attached would keep it reachable
    // from the views and still dispatch clicks into it.
    imvFingersprintView.setOnClickListener(null);
    imvFingersprintView = null;
    imgFingerView.setOnClickListener(null);
    imgFingerView = null;
    imgPatternPinView.setOnClickListener(null);
    imgPatternPinView = null;
    imgKeyBroadView.setOnClickListener(null);
    imgKeyBroadView = null;
    imgBackWindowView.setOnClickListener(null);
    imgBackWindowView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn6View.setOnClickListener(null);
    btn6View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
    btn8View.setOnClickListener(null);
    btn8View = null;
    btn9View.setOnClickListener(null);
    btn9View = null;
    btn0View.setOnClickListener(null);
    btn0View = null;
  }
}
