/*
 * Wires an ItemBottomHolder to its row. The constructor fills the holder's icon, title, lock
 * button, content layout and progress bar fields from source, and makes both the lock button and
 * the whole row container call the holder's onClick. The two clickable views are kept in this
 * object so unbind can detach their listeners after nulling the holder fields. unbind is valid
 * only once; a second call throws.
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

public class LockAppAdapter$ItemBottomHolder_ViewBinding implements Unbinder {
  private LockAppAdapter.ItemBottomHolder target;

  /**
   * Kept only so unbind can remove this view's listener, which holds a reference to the holder
   * through the captured target.
   */
  private View btnLockView;

  private View layoutItemView;

  @UiThread
  public LockAppAdapter$ItemBottomHolder_ViewBinding(final LockAppAdapter.ItemBottomHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.txtAppTitle = Utils.findRequiredViewAsType(source, R.id.txt_app_title, "field 'txtAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_lock, "field 'btnLock' and method 'onClick'");
    target.btnLock = Utils.castView(view, R.id.btn_lock, "field 'btnLock'", ImageView.class);
    btnLockView = view;
    // DebouncingOnClickListener ignores any click that arrives before the main thread has run the
    // re-enable it posts after the previous click, so a fast double tap reaches onClick once.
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
    LockAppAdapter.ItemBottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind fails at the check above
    // instead of touching fields that are already null.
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
