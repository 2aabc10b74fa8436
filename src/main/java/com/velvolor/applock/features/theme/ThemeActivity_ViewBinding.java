/*
 * Binds ThemeActivity's toolbar, theme grid and loading overlay, and sends overlay clicks to
 * onLoadingViewClick. The constructor throws if a view is missing or has the wrong type, and the
 * exception names the field. unbind undoes all of this once.
 */
package com.velvolor.applock.features.theme;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class ThemeActivity_ViewBinding implements Unbinder {
  private ThemeActivity target;

  private View loadingLayoutView;

  /**
   * Uses the decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvTheme = Utils.findRequiredViewAsType(source, R.id.rcv_theme, "field 'rcvTheme'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView' and method 'onLoadingViewClick'");
    target.loadingView = Utils.castView(view, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    // Kept so that unbind can remove the listener after the field has been cleared.
    loadingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoadingViewClick();
      }
    });
  }

  /**
   * Throws if called a second time. Otherwise it nulls the bound fields and removes the overlay
   * listener so the views drop their reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvTheme = null;
    target.loadingView = null;

    loadingLayoutView.setOnClickListener(null);
    loadingLayoutView = null;
  }
}
