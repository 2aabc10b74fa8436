/*
 * Attaches the two views of an AllAppAdapter.AdsCrossHolder by id and later detaches them. The
 * constructor fills the holder's fields from the inflated row, and unbind nulls them, after which
 * the binding cannot be used again.
 */
package com.velvolor.applock.features.main.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class AllAppAdapter$AdsCrossHolder_ViewBinding implements Unbinder {
  private AllAppAdapter.AdsCrossHolder target;

  @UiThread
  public AllAppAdapter$AdsCrossHolder_ViewBinding(AllAppAdapter.AdsCrossHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // row or the view has another type.
    target.tvAdBanner = Utils.findRequiredViewAsType(source, R.id.tv_ad_banner, "field 'tvAdBanner'", TextView.class);
    target.imgCrossBanner = Utils.findRequiredViewAsType(source, R.id.img_cross_banner, "field 'imgCrossBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAppAdapter.AdsCrossHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdBanner = null;
    target.imgCrossBanner = null;
  }
}
