/*
 * ButterKnife binding that finds the rv_application RecyclerView inside the given view and stores
 * it on the fragment; unbind clears that field and the target.
 */
package com.velvolor.applock.features.main.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class AllAppFragment_ViewBinding implements Unbinder {
  private AllAppFragment target;

  @UiThread
  public AllAppFragment_ViewBinding(AllAppFragment target, View source) {
    this.target = target;

    // This throws if the id is absent or the view is not a RecyclerView.
    target.rvApplication = Utils.findRequiredViewAsType(source, R.id.rv_application, "field 'rvApplication'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllAppFragment target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApplication = null;
  }
}
