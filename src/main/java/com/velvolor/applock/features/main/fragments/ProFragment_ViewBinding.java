/*
 * ButterKnife binding for ProFragment. It finds three click targets in the given view, stores two
 * of them as LinearLayout fields and sends clicks on all three to the fragment's onClick through
 * debouncing listeners. The views are also kept here so unbind can remove their listeners.
 */
package com.velvolor.applock.features.main.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class ProFragment_ViewBinding implements Unbinder {
  private ProFragment target;

  private View layoutThemeView;

  private View layoutScreenLockView;

  private View layoutIntruderSelfieView;

  @UiThread
  public ProFragment_ViewBinding(final ProFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks the type before the field
    // is written.
    view = Utils.findRequiredView(source, R.id.layout_theme, "field 'layoutTheme' and method 'onClick'");
    target.layoutTheme = Utils.castView(view, R.id.layout_theme, "field 'layoutTheme'", LinearLayout.class);
    layoutThemeView = view;
    // The debouncing listener ignores a click that arrives before its posted reset runs, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_screen_lock, "field 'layoutScreenLock' and method 'onClick'");
    target.layoutScreenLock = Utils.castView(view, R.id.layout_screen_lock, "field 'layoutScreenLock'", LinearLayout.class);
    layoutScreenLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // layout_intruder_selfie has only a click handler and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.layout_intruder_selfie, "method 'onClick'");
    layoutIntruderSelfieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProFragment target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTheme = null;
    target.layoutScreenLock = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    layoutThemeView.setOnClickListener(null);
    layoutThemeView = null;
    layoutScreenLockView.setOnClickListener(null);
    layoutScreenLockView = null;
    layoutIntruderSelfieView.setOnClickListener(null);
    layoutIntruderSelfieView = null;
  }
}
