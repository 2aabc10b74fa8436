/*
 * ButterKnife binding that finds the locked-app RecyclerView, the empty-state ImageView and the
 * empty-state LinearLayout in the given view and stores them on the fragment. unbind nulls all
 * three fields and the target.
 */
package com.velvolor.applock.features.main.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class LockAppFragment_ViewBinding implements Unbinder {
  private LockAppFragment target;

  @UiThread
  public LockAppFragment_ViewBinding(LockAppFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all three ids.
    target.rvLockApp = Utils.findRequiredViewAsType(source, R.id.rv_lock_app, "field 'rvLockApp'", RecyclerView.class);
    target.imgLockEmpty = Utils.findRequiredViewAsType(source, R.id.img_lock_empty, "field 'imgLockEmpty'", ImageView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LockAppFragment target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLockApp = null;
    target.imgLockEmpty = null;
    target.layoutEmpty = null;
  }
}
