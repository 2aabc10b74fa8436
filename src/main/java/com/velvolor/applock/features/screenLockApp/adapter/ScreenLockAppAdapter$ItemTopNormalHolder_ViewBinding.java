/*
 * Looks up the views of one app row in the screen-lock list, stores them into an
 * ItemTopNormalHolder, and wires both the lock toggle and the whole row to the holder's onClick.
 * The constructor does all the binding at once. unbind later reverses it, clearing the holder's
 * view fields and removing the two click listeners whose views it kept.
 */
package com.velvolor.applock.features.screenLockApp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class ScreenLockAppAdapter$ItemTopNormalHolder_ViewBinding implements Unbinder {
  private ScreenLockAppAdapter.ItemTopNormalHolder target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View btnLockView;

  private View layoutItemView;

  @UiThread
  public ScreenLockAppAdapter$ItemTopNormalHolder_ViewBinding(ScreenLockAppAdapter.ItemTopNormalHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that id or the view has the wrong
    // type, and the quoted field name goes into the message.
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.txtAppTitle = Utils.findRequiredViewAsType(source, R.id.txt_app_title, "field 'txtAppTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_screen_lock, "field 'btnLock' and method 'onClick'");
    target.btnLock = Utils.castView(view, R.id.btn_screen_lock, "field 'btnLock'", ImageView.class);
    btnLockView = view;
    // The debouncing listener drops a click that arrives before the next frame, so a double tap
    // toggles once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutAppNormal = Utils.findRequiredViewAsType(source, R.id.layout_app_normal, "field 'layoutAppNormal'", LinearLayout.class);
    // A tap anywhere on the row has the same effect as tapping the toggle.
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
    ScreenLockAppAdapter.ItemTopNormalHolder target = this.target;
    // A second unbind fails rather than passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.txtAppTitle = null;
    target.btnLock = null;
    target.layoutAppNormal = null;

    btnLockView.setOnClickListener(null);
    btnLockView = null;
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
