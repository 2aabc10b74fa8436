/*
 * Connects an AdsViewHolder to the views of its row and later releases them. The constructor looks
 * up three views by id in source and stores them in the holder's fields. unbind sets those fields
 * back to null and may run only once per binding.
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

public class LockAppAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  private LockAppAdapter.AdsViewHolder target;

  @UiThread
  public LockAppAdapter$AdsViewHolder_ViewBinding(LockAppAdapter.AdsViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if source has no view with that id, and
    // the typed lookups also throw when the view is of a different class.
    target.layoutAdsLockApp = Utils.findRequiredViewAsType(source, R.id.layout_ads_lockapp, "field 'layoutAdsLockApp'", RelativeLayout.class);
    target.topViewLockApp = Utils.findRequiredView(source, R.id.top_view_lockapp, "field 'topViewLockApp'");
    target.progressBarLockApp = Utils.findRequiredViewAsType(source, R.id.progress_bar_lockapp, "field 'progressBarLockApp'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockAppAdapter.AdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAdsLockApp = null;
    target.topViewLockApp = null;
    target.progressBarLockApp = null;
  }
}
