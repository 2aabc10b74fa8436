/*
 * Finds the toolbar and the grid's RecyclerView and stores them in the activity's fields, and
 * unbind clears them again. The one-argument constructor searches the window's decor view, while
 * the other searches any given root. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.velvolor.applock.features.image;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class ImageIntruderSelfieActivity_ViewBinding implements Unbinder {
  private ImageIntruderSelfieActivity target;

  @UiThread
  public ImageIntruderSelfieActivity_ViewBinding(ImageIntruderSelfieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageIntruderSelfieActivity_ViewBinding(ImageIntruderSelfieActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageIntruderSelfieActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws. Clearing the fields stops the
    // activity from holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvImage = null;
  }
}
