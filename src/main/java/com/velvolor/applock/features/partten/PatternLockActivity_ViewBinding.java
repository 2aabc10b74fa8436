/*
 * Looks up the four views PatternLockActivity uses by id, assigns them to its fields, and sets
 * them back to null on unbind. The one-argument constructor starts the search at the window's
 * decor view.
 */
package com.velvolor.applock.features.partten;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvolor.applock.R;
import com.takwolf.android.lock9.Lock9View;

public class PatternLockActivity_ViewBinding implements Unbinder {
  private PatternLockActivity target;

  public PatternLockActivity_ViewBinding(PatternLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatternLockActivity_ViewBinding(PatternLockActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when an id is absent or the view is of
    // the wrong type.
    target.lock9View = Utils.findRequiredViewAsType(source, R.id.lock_9_view, "field 'lock9View'", Lock9View.class);
    target.tvTitlePinCode = Utils.findRequiredViewAsType(source, R.id.tv_title_pin_code, "field 'tvTitlePinCode'", TextView.class);
    target.tvDetailPinCode = Utils.findRequiredViewAsType(source, R.id.tv_detail_pin_code, "field 'tvDetailPinCode'", TextView.class);
    target.tvSetupPinCode = Utils.findRequiredViewAsType(source, R.id.tv_setup_pin_code, "field 'tvSetupPinCode'", TextView.class);
  }

  @Override
  public void unbind() {
    PatternLockActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lock9View = null;
    target.tvTitlePinCode = null;
    target.tvDetailPinCode = null;
    target.tvSetupPinCode = null;
  }
}
