/*
 * Binds SetPinCodeActivity's prompt text and its four checkboxes from the view tree, and routes
 * the refresh button to onRefreshClick. unbind clears those fields and removes that listener. The
 * digit and back keys are not wired by this class.
 */
package com.velvolor.applock.features.setpincode;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class SetPinCodeActivity_ViewBinding implements Unbinder {
  private SetPinCodeActivity target;

  private View btnRefreshView;

  @UiThread
  public SetPinCodeActivity_ViewBinding(SetPinCodeActivity target) {
    // The one-argument form binds against the window's decor view, so the layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPinCodeActivity_ViewBinding(final SetPinCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvSetupPinCode = Utils.findRequiredViewAsType(source, R.id.tv_setup_pin_code, "field 'tvSetupPinCode'", TextView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onRefreshClick'");
    btnRefreshView = view;
    // The debouncing listener drops a repeat tap that arrives before the next frame, so a double
    // tap resets only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPinCodeActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetupPinCode = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
