/*
 * Binds an AllAppAdapter.ItemTopNormalHolder, the holder for the first row after the cross banner,
 * to its views. The constructor fills the holder's icon, title, lock button, normal layout and
 * progress bar, and sends taps on the button and the row container to onClick. unbind later clears
 * both the fields and the listeners.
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

public class AllAppAdapter$ItemTopNormalHolder_ViewBinding implements Unbinder {
  private AllAppAdapter.ItemTopNormalHolder target;

  /**
   * Stored so that unbind can clear the button's listener.
   */
  private View btnLockView;

  private View layoutItemView;

  @UiThread
  public AllAppAdapter$ItemTopNormalHolder_ViewBinding(final AllAppAdapter.ItemTopNormalHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the row lacks the id.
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
    target.layoutAppNormal = Utils.findRequiredViewAsType(source, R.id.layout_app_normal, "field 'layoutAppNormal'", LinearLayout.class);
    target.progressBarNormal = Utils.findRequiredViewAsType(source, R.id.progress_bar_normal, "field 'progressBarNormal'", ProgressBar.class);
    // No field is assigned here; the row container matters only as a second way to trigger
    // onClick.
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
    // target doubles as the bound flag: null means unbind has already run.
    AllAppAdapter.ItemTopNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.txtAppTitle = null;
    target.btnLock = null;
    target.layoutAppNormal = null;
    target.progressBarNormal = null;

    // After this, a tap on either view no longer calls this holder's onClick.
    btnLockView.setOnClickListener(null);
    btnLockView = null;

    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
