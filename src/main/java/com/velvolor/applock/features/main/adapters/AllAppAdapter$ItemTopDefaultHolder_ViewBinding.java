/*
 * Ties an AllAppAdapter.ItemTopDefaultHolder to its inflated row. The icon, title, lock button,
 * content layout and progress bar go into holder fields, and taps on the button or the row go to
 * the holder's onClick. unbind clears all of this once; a second call throws.
 */
package com.velvolor.applock.features.main.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class AllAppAdapter$ItemTopDefaultHolder_ViewBinding implements Unbinder {
  private AllAppAdapter.ItemTopDefaultHolder target;

  private View btnLockView;

  /**
   * Kept only for unbind, since the holder never stores the row container.
   */
  private View layoutItemView;

  @UiThread
  public AllAppAdapter$ItemTopDefaultHolder_ViewBinding(final AllAppAdapter.ItemTopDefaultHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.txtAppTitle = Utils.findRequiredViewAsType(source, R.id.txt_app_title, "field 'txtAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_lock, "field 'btnLock' and method 'onClick'");
    // castView checks the view already found against ImageView, failing with the field description
    // if it is another type.
    target.btnLock = Utils.castView(view, R.id.btn_lock, "field 'btnLock'", ImageView.class);
    btnLockView = view;
    // DebouncingOnClickListener ignores a tap that lands before the previous tap's re-enable has
    // run on the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutAppRecommend = Utils.findRequiredViewAsType(source, R.id.layout_app_recommend, "field 'layoutAppRecommend'", LinearLayout.class);
    target.progressBarRecommend = Utils.findRequiredViewAsType(source, R.id.progress_bar_recommend, "field 'progressBarRecommend'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_item, "method 'onClick'");
    layoutItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAppAdapter.ItemTopDefaultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.txtAppTitle = null;
    target.btnLock = null;
    target.layoutAppRecommend = null;
    target.progressBarRecommend = null;

    // Each listener is removed before its view reference is dropped; once the reference is nulled,
    // the view can no longer be reached from here.
    btnLockView.setOnClickListener(null);
    btnLockView = null;

    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
