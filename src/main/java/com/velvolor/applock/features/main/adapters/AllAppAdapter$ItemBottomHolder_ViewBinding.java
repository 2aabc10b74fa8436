/*
 * Connects an AllAppAdapter.ItemBottomHolder to its row. The constructor stores five views in the
 * holder and routes taps on both the lock button and the whole row to the holder's onClick; unbind
 * reverses all of this. The two clicked views are also kept here, because the holder has no field
 * for the row view and unbind must remove both listeners.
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

public class AllAppAdapter$ItemBottomHolder_ViewBinding implements Unbinder {
  private AllAppAdapter.ItemBottomHolder target;

  /**
   * Held only so unbind can detach the lock button's listener.
   */
  private View btnLockView;

  private View layoutItemView;

  @UiThread
  public AllAppAdapter$ItemBottomHolder_ViewBinding(final AllAppAdapter.ItemBottomHolder target, View source) {
    this.target = target;

    View view;
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.txtAppTitle = Utils.findRequiredViewAsType(source, R.id.txt_app_title, "field 'txtAppTitle'", TextView.class);
    // The lock button is looked up once and then cast, so the same view serves as the holder's
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_lock, "field 'btnLock' and method 'onClick'");
    target.btnLock = Utils.castView(view, R.id.btn_lock, "field 'btnLock'", ImageView.class);
    btnLockView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has run
    // on the main thread, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutAppbottom = Utils.findRequiredViewAsType(source, R.id.layout_app_bottom, "field 'layoutAppbottom'", LinearLayout.class);
    target.progressBarBottom = Utils.findRequiredViewAsType(source, R.id.progress_bar_bottom, "field 'progressBarBottom'", ProgressBar.class);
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
    AllAppAdapter.ItemBottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.txtAppTitle = null;
    target.btnLock = null;
    target.layoutAppbottom = null;
    target.progressBarBottom = null;

    btnLockView.setOnClickListener(null);
    btnLockView = null;

    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
