/*
 * Binds an AllAppAdapter.ItemCenterHolder to the views of its row. Construction fills five holder
 * fields and makes both the lock button and the row container call the holder's onClick. unbind
 * clears the fields and the listeners, and it can run only once.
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

public class AllAppAdapter$ItemCenterHolder_ViewBinding implements Unbinder {
  private AllAppAdapter.ItemCenterHolder target;

  /**
   * Kept to undo the lock button's listener in unbind.
   */
  private View btnLockView;

  /**
   * The row container has no holder field, so this reference is the only way unbind can reach it.
   */
  private View layoutItemView;

  @UiThread
  public AllAppAdapter$ItemCenterHolder_ViewBinding(final AllAppAdapter.ItemCenterHolder target, View source) {
    this.target = target;

    View view;
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.txtAppTitle = Utils.findRequiredViewAsType(source, R.id.txt_app_title, "field 'txtAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_lock, "field 'btnLock' and method 'onClick'");
    target.btnLock = Utils.castView(view, R.id.btn_lock, "field 'btnLock'", ImageView.class);
    btnLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutAppCenter = Utils.findRequiredViewAsType(source, R.id.layout_app_center, "field 'layoutAppCenter'", LinearLayout.class);
    target.progressBarCenter = Utils.findRequiredViewAsType(source, R.id.progress_bar_center, "field 'progressBarCenter'", ProgressBar.class);
    // layout_item is needed only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_item, "method 'onClick'");
    layoutItemView = view;
    // Both listeners call the same onClick, so a tap anywhere on the row has the same effect as a
    // tap on the lock button.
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
    AllAppAdapter.ItemCenterHolder target = this.target;
    // Nulling target before touching the views makes any repeat unbind throw instead of clearing
    // the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.txtAppTitle = null;
    target.btnLock = null;
    target.layoutAppCenter = null;
    target.progressBarCenter = null;

    btnLockView.setOnClickListener(null);
    btnLockView = null;

    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
