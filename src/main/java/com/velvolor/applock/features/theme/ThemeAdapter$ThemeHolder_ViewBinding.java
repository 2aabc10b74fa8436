/*
 * Connects each ThemeHolder field to its view in an inflated item_theme row and releases those
 * references again. The constructor looks up seven views by id and casts each to the field's
 * declared type. unbind() reverses that work and may run only once per binding.
 */
package com.velvolor.applock.features.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class ThemeAdapter$ThemeHolder_ViewBinding implements Unbinder {
  private ThemeAdapter.ThemeHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source. The quoted field name is
   * used only in that error message.
   */
  public ThemeAdapter$ThemeHolder_ViewBinding(ThemeAdapter.ThemeHolder target, View source) {
    this.target = target;

    target.imgTheme = Utils.findRequiredViewAsType(source, R.id.img_theme, "field 'imgTheme'", ImageView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.layoutWatchAds = Utils.findRequiredViewAsType(source, R.id.layout_watch_ads_item, "field 'layoutWatchAds'", LinearLayout.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layout_apply, "field 'layoutApply'", LinearLayout.class);
    target.layoutWatchVideoAds = Utils.findRequiredViewAsType(source, R.id.layout_watch_video_ads, "field 'layoutWatchVideoAds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ThemeAdapter.ThemeHolder target = this.target;
    // A second unbind() call finds target already null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so the binding no longer holds
    // the holder.
    this.target = null;

    target.imgTheme = null;
    target.tvFree = null;
    target.tvApply = null;
    target.layoutWatchAds = null;
    target.imgTick = null;
    target.layoutApply = null;
    target.layoutWatchVideoAds = null;
  }
}
