/*
 * Wires the four views of an AllAppAdapter.AdsViewHolder. The constructor looks each one up by id
 * in the row and stores it in the holder, and unbind releases them; no listeners are set, so
 * unbinding only clears references.
 */
package com.velvolor.applock.features.main.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class AllAppAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  private AllAppAdapter.AdsViewHolder target;

  @UiThread
  public AllAppAdapter$AdsViewHolder_ViewBinding(AllAppAdapter.AdsViewHolder target, View source) {
    this.target = target;

    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
    // topView and bottomView need no cast, so plain findRequiredView is enough; it still fails if
    // the id is absent.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAppAdapter.AdsViewHolder target = this.target;
    // Reading target into a local and then nulling the field makes a repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAds = null;
    target.topView = null;
    target.bottomView = null;
    target.progressBar = null;
  }
}
