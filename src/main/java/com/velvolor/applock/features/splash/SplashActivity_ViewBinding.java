/*
 * Binds the splash layout's views to SplashActivity's fields, sends the close button's clicks to
 * onViewClicked, and clears all of it on unbind. Each lookup throws if its view id is missing or
 * has the wrong type, and the exception names the field.
 */
package com.velvolor.applock.features.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnCloseView;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before this
   * binding is built.
   */
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.imgSplash = Utils.findRequiredViewAsType(source, R.id.imgSplash, "field 'imgSplash'", ImageView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_bg_splash, "field 'imgBackground'", ImageView.class);
    target.layout_icon = Utils.findRequiredViewAsType(source, R.id.layout_icon, "field 'layout_icon'", LinearLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress_next_circle, "field 'seekBar'", ProgressBar.class);
    target.layoutNativeFB = Utils.findRequiredViewAsType(source, R.id.native_ad_container_fb, "field 'layoutNativeFB'", LinearLayout.class);
    // The close button is both a field and a click target. The view is kept in btnCloseView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.btn_close, "field 'imgClose'", ImageView.class);
    btnCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Can run only once: a second call throws because target is already null. It nulls each bound
   * field and removes the click listener so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSplash = null;
    target.imgBackground = null;
    target.layout_icon = null;
    target.layoutProgress = null;
    target.seekBar = null;
    target.layoutNativeFB = null;
    target.imgClose = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
