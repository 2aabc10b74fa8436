/*
 * Fills the activity's five view fields from the given root and wires the refresh button. It keeps
 * a reference to that button so unbind can remove its listener. unbind clears the fields and the
 * listener once; a second call throws.
 */
package com.velvolor.applock.features.checkpincode;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

/**
 * Binds CheckPinCodeActivity's views on the PIN setup layout. Digit and back keys reach
 * onPinClick and onBackClick through android:onClick, so only the refresh button is wired here.
 */
public class CheckPinCodeActivity_ViewBinding implements Unbinder {
  private CheckPinCodeActivity target;

  private View btnRefreshView;

  public CheckPinCodeActivity_ViewBinding(CheckPinCodeActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPinCodeActivity_ViewBinding(final CheckPinCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.tvSetupPinCode = Utils.findRequiredViewAsType(source, R.id.tv_setup_pin_code, "field 'tvSetupPinCode'", TextView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onRefreshClick'");
    btnRefreshView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onRefreshClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckPinCodeActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetupPinCode = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;

    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
