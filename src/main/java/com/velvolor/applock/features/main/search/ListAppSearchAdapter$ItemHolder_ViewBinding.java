/*
 * Finds the icon, title and lock button in a search row and fills the holder's fields. It
 * registers click listeners on btn_lock and on layout_item, both calling ItemHolder.onClick.
 * unbind clears the fields, removes both listeners and drops its own references, and it can run
 * only once.
 */
package com.velvolor.applock.features.main.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

/**
 * Binding for ItemHolder. The lock button and the whole row share onClick.
 */
public class ListAppSearchAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ListAppSearchAdapter.ItemHolder target;

  /**
   * Kept so unbind can remove the listener after the holder's btnLock field is nulled.
   */
  private View btnLockView;

  /**
   * The row body has no holder field, so this is the only reference unbind can use to detach it.
   */
  private View layoutItemView;

  public ListAppSearchAdapter$ItemHolder_ViewBinding(final ListAppSearchAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.txtAppTitle = Utils.findRequiredViewAsType(source, R.id.txt_app_title, "field 'txtAppTitle'", TextView.class);
    // findRequiredView followed by castView lets one view be both a field and a click source. The
    // quoted text goes into the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_lock, "field 'btnLock' and method 'onClick'");
    target.btnLock = Utils.castView(view, R.id.btn_lock, "field 'btnLock'", ImageView.class);
    btnLockView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread's next turn, so a
    // quick double tap flips the lock only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_item, "method 'onClick'");
    layoutItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListAppSearchAdapter.ItemHolder target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.txtAppTitle = null;
    target.btnLock = null;

    btnLockView.setOnClickListener(null);
    btnLockView = null;
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
