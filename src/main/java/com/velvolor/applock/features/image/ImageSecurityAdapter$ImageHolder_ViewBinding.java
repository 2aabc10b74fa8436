/*
 * Fills an ImageHolder's picture and name views from a row's root view, and nulls them on unbind.
 * Each lookup throws when the row lacks the id or holds a view of another type.
 */
package com.velvolor.applock.features.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

public class ImageSecurityAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ImageSecurityAdapter.ImageHolder target;

  public ImageSecurityAdapter$ImageHolder_ViewBinding(ImageSecurityAdapter.ImageHolder target, View source) {
    this.target = target;

    target.imgIntruder = Utils.findRequiredViewAsType(source, R.id.img_intruder, "field 'imgIntruder'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageSecurityAdapter.ImageHolder target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIntruder = null;
    target.txtName = null;
  }
}
