/*
 * Wires an ItemTopRecommendHolder to the views of its row. The constructor fills the icon, title,
 * lock button, recommend layout and progress bar fields from source, and gives both the lock
 * button and the row container a listener that calls the holder's onClick. unbind nulls every
 * holder field, detaches both listeners and clears its own view references. Calling unbind twice
 * throws, because the first call sets target to null.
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

public class LockAppAdapter$ItemTopRecommendHolder_ViewBinding implements Unbinder {
  private LockAppAdapter.ItemTopRecommendHolder target;

  /**
   * Held so unbind can detach this view's listener; the listener captures the holder and would
   * otherwise keep it reachable from the view.
   */
  private View btnLockView;

  private View layoutItemView;

  @UiThread
  public LockAppAdapter$ItemTopRecommendHolder_ViewBinding(final LockAppAdapter.ItemTopRecommendHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.txtAppTitle = Utils.findRequiredViewAsType(source, R.id.txt_app_title, "field 'txtAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_lock, "field 'btnLock' and method 'onClick'");
    target.btnLock = Utils.castView(view, R.id.btn_lock, "field 'btnLock'", ImageView.class);
    btnLockView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run, so a
    // rapid double tap calls onClick a single time.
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
    LockAppAdapter.ItemTopRecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.imgAppIcon = null;
    target.txtAppTitle = null;
    target.btnLock = null;
    target.layoutAppRecommend = null;
    target.progressBarRecommend = null;

    // Each listener is cleared before its reference is dropped, because afterwards this object
    // could no longer reach the view.
    btnLockView.setOnClickListener(null);
    btnLockView = null;
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
