/*
 * Looks up the four views of CheckPatternCodeActivity by id, writes them into its fields, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * and the two-argument one searches from any given root.
 */
package com.velvolor.applock.features.partten;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvolor.applock.R;
import com.takwolf.android.lock9.Lock9View;

public class CheckPatternCodeActivity_ViewBinding implements Unbinder {
  private CheckPatternCodeActivity target;

  public CheckPatternCodeActivity_ViewBinding(CheckPatternCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPatternCodeActivity_ViewBinding(CheckPatternCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type, so the layout must hold all four views.
    target.lock9View = Utils.findRequiredViewAsType(source, R.id.lock_9_view, "field 'lock9View'", Lock9View.class);
    target.tvTitlePinCode = Utils.findRequiredViewAsType(source, R.id.tv_title_pin_code, "field 'tvTitlePinCode'", TextView.class);
    target.tvDetailPinCode = Utils.findRequiredViewAsType(source, R.id.tv_detail_pin_code, "field 'tvDetailPinCode'", TextView.class);
    target.tvSetupPinCode = Utils.findRequiredViewAsType(source, R.id.tv_setup_pin_code, "field 'tvSetupPinCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckPatternCodeActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lock9View = null;
    target.tvTitlePinCode = null;
    target.tvDetailPinCode = null;
    target.tvSetupPinCode = null;
  }
}
