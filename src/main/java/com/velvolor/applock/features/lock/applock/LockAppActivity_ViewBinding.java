/*
 * Wires the lock screen's views into LockAppActivity fields and routes six clickable views to its
 * handlers. The constructor finds each required view under the source view, casts it, and stores
 * it on the target. For each clickable view it attaches a debouncing click listener that calls
 * back into the activity. unbind later nulls every injected field and detaches those listeners.
 * The binding holds the target and the listener views between these two calls, and unbind may run
 * only once.
 */
package com.velvolor.applock.features.lock.applock;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;
import com.takwolf.android.lock9.Lock9View;

public class LockAppActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value means the binding has already
     * been released.
     */
    private LockAppActivity target;
    /**
     * Each listener view is kept so unbind can remove its click listener; back and refresh have no
     * matching field on the activity, so these fields are the only references to them here.
     */
    private View fingersprintClickListenerView;
    private View fingerClickListenerView;
    private View patternPinClickListenerView;
    private View keyboardClickListenerView;
    private View backClickListenerView;
    private View refreshClickListenerView;

    public LockAppActivity_ViewBinding(LockAppActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found; the window must already have its content set.
        this(target, target.getWindow().getDecorView());
    }

    public LockAppActivity_ViewBinding(LockAppActivity target, View source) {
        this.target = target;
        // A missing id or a view of another type makes the lookup throw, naming the field in the
        // quoted text, so a layout change that drops any of these views fails here rather than
        // later.
        target.imvIcApp = Utils.findRequiredViewAsType(source, R.id.imv_ic_app, "field 'imvIcApp'", ImageView.class);
        target.tvTitleApp = Utils.findRequiredViewAsType(source, R.id.tv_title_app, "field 'tvTitleApp'", TextView.class);
        // This view is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.imv_fingersprint, "field 'imvFingersprint' and method 'onImgFingerClick'");
        target.imvFingersprint = Utils.castView(view, R.id.imv_fingersprint, "field 'imvFingersprint'", ImageView.class);
        this.fingersprintClickListenerView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgFingerClick(v);
            }
        });
        target.layoutSetpincode = Utils.findRequiredViewAsType(source, R.id.layout_setpincode, "field 'layoutSetpincode'", RelativeLayout.class);
        target.imgBgSetCode = Utils.findRequiredViewAsType(source, R.id.img_bg_set_code, "field 'imgBgSetCode'", ImageView.class);
        target.layoutPatternLock = Utils.findRequiredViewAsType(source, R.id.layout_pattern_lock, "field 'layoutPatternLock'", RelativeLayout.class);
        target.lock9View = Utils.findRequiredViewAsType(source, R.id.lock_9_view, "field 'lock9View'", Lock9View.class);
        target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
        target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
        target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
        target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
        target.layoutNativeAds = Utils.findRequiredViewAsType(source, R.id.layout_native_ads, "field 'layoutNativeAds'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_finger, "field 'imgFinger' and method 'onFingerClick'");
        target.imgFinger = Utils.castView(view, R.id.img_finger, "field 'imgFinger'", ImageView.class);
        this.fingerClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFingerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pattern_pin, "field 'imgPatternPin' and method 'onPatternOrPinClick'");
        target.imgPatternPin = Utils.castView(view, R.id.img_pattern_pin, "field 'imgPatternPin'", ImageView.class);
        this.patternPinClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPatternOrPinClick(v);
            }
        });
        target.layoutChooseUnlock = Utils.findRequiredViewAsType(source, R.id.layout_choose_unlock, "field 'layoutChooseUnlock'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imgKeyBroad, "field 'imgKeyBroad' and method 'onKeyboardClick'");
        target.imgKeyBroad = Utils.castView(view, R.id.imgKeyBroad, "field 'imgKeyBroad'", ImageView.class);
        this.keyboardClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKeyboardClick(v);
            }
        });
        target.layoutAdsLockAppLock = Utils.findRequiredViewAsType(source, R.id.layout_ads_lock_app_lock, "field 'layoutAdsLockAppLock'", RelativeLayout.class);
        // Kept as a plain View, so no type cast is checked.
        target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
        target.txtFingerprintAlert = Utils.findRequiredViewAsType(source, R.id.txt_fingerprint_alert, "field 'txtFingerprintAlert'", TextView.class);
        target.layoutAdsAdaptive = Utils.findRequiredViewAsType(source, R.id.layout_ads_adaptive, "field 'layoutAdsAdaptive'", RelativeLayout.class);
        // Bound only for its click; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClickLock'");
        this.backClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClickLock(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onRefreshClick'");
        this.refreshClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other handlers, this one takes no view argument.
                target.onRefreshClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading into a local first lets the binding's own reference be cleared before the
        // activity fields are nulled.
        LockAppActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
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
        target.layoutNativeAds = null;
        target.imgFinger = null;
        target.imgPatternPin = null;
        target.layoutChooseUnlock = null;
        target.imgKeyBroad = null;
        target.layoutAdsLockAppLock = null;
        target.backgroundView = null;
        target.txtFingerprintAlert = null;
        target.layoutAdsAdaptive = null;
        // Removing each listener drops the anonymous class's hold on the activity; the listener
        // views are then nulled so the binding keeps no view alive.
        this.fingersprintClickListenerView.setOnClickListener(null);
        this.fingersprintClickListenerView = null;
        this.fingerClickListenerView.setOnClickListener(null);
        this.fingerClickListenerView = null;
        this.patternPinClickListenerView.setOnClickListener(null);
        this.patternPinClickListenerView = null;
        this.keyboardClickListenerView.setOnClickListener(null);
        this.keyboardClickListenerView = null;
        this.backClickListenerView.setOnClickListener(null);
        this.backClickListenerView = null;
        this.refreshClickListenerView.setOnClickListener(null);
        this.refreshClickListenerView = null;
    }
}
