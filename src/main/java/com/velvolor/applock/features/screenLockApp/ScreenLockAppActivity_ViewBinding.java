/*
 * Connects ScreenLockAppActivity to its layout: finds five views by id, stores them in the
 * activity's fields, and forwards changes of the brightness switch to onSwitchChange. unbind
 * clears the fields and removes the switch listener.
 */
package com.velvolor.applock.features.screenLockApp;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class ScreenLockAppActivity_ViewBinding implements Unbinder {
  private ScreenLockAppActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still detach the listener after that
   * field is set to null.
   */
  private View swKeepScreenBrightnessView;

  public ScreenLockAppActivity_ViewBinding(ScreenLockAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenLockAppActivity_ViewBinding(final ScreenLockAppActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvApplication = Utils.findRequiredViewAsType(source, R.id.rv_application, "field 'rvApplication'", RecyclerView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.layoutEmptyImage = Utils.findRequiredViewAsType(source, R.id.layout_empty_image, "field 'layoutEmptyImage'", LinearLayout.class);
    // The switch is first found as a plain View because it serves both a field and a listener. The
    // cast comes next and throws with a message if the view is not a SwitchCompat.
    View view = Utils.findRequiredView(source, R.id.sw_keep_screen_brightness, "field 'swKeepScreenBrightness' and method 'onSwitchChange'");
    target.swKeepScreenBrightness = Utils.castView(view, R.id.sw_keep_screen_brightness, "field 'swKeepScreenBrightness'", SwitchCompat.class);
    swKeepScreenBrightnessView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new checked state is passed on; the button argument is dropped.
        target.onSwitchChange(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenLockAppActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvApplication = null;
    target.imgBackground = null;
    target.layoutEmptyImage = null;
    target.swKeepScreenBrightness = null;

    ((CompoundButton) swKeepScreenBrightnessView).setOnCheckedChangeListener(null);
    swKeepScreenBrightnessView = null;
  }
}
