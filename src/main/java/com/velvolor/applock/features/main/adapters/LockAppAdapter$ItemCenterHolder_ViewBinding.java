/*
 * Wires an ItemCenterHolder to the views of its row. The constructor assigns the icon, title, lock
 * button, center layout and progress bar fields, and routes clicks on both the lock button and the
 * row container to the holder's onClick. unbind reverses this: it nulls the holder fields,
 * detaches both listeners and drops its own view references. A second unbind throws because target
 * is already null.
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

public class LockAppAdapter$ItemCenterHolder_ViewBinding implements Unbinder {
  private LockAppAdapter.ItemCenterHolder target;

  private View btnLockView;

  private View layoutItemView;

  @UiThread
  public LockAppAdapter$ItemCenterHolder_ViewBinding(final LockAppAdapter.ItemCenterHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.txtAppTitle = Utils.findRequiredViewAsType(source, R.id.txt_app_title, "field 'txtAppTitle'", TextView.class);
    // btn_lock is fetched once without a type, so the same view can be cast into the holder field
    // and also given a click listener.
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
    // layout_item has no holder field; it is looked up only to attach a listener, so tapping
    // anywhere on the row has the same effect as tapping the lock button.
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
    LockAppAdapter.ItemCenterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.txtAppTitle = null;
    target.btnLock = null;
    target.layoutAppCenter = null;
    target.progressBarCenter = null;

    // Removing the listeners drops the views' references to the holder that each anonymous
    // listener captured.
    btnLockView.setOnClickListener(null);
    btnLockView = null;
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
