/*
 * Finds the search box and the result list. It attaches a TextWatcher that forwards text changes
 * to onSearchTextChanged, and a click listener that sends the back button to onBackClick. The
 * watcher and both listener views are kept in fields, so unbind can detach them after the
 * activity's own fields are cleared.
 */
package com.velvolor.applock.features.main.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;

/**
 * Binds SearchActivity's views, sends every text change of the search box to onSearchTextChanged
 * and the back button to onBackClick. unbind undoes all of it.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View edtSearchView;

  private TextWatcher edtSearchViewTextWatcher;

  private View imgBackView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onSearchTextChanged'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
    edtSearchView = view;
    // Only onTextChanged forwards. Its p0 is the whole text after the change, not just the
    // inserted part.
    edtSearchViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edtSearchViewTextWatcher);
    // The result list only gets a field and no listener.
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    imgBackView = view;
    // Debouncing drops a second click before the main thread's next turn, so one double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rvSearch = null;

    ((TextView) edtSearchView).removeTextChangedListener(edtSearchViewTextWatcher);
    // The same watcher instance had to be removed, which is why it was kept in a field until now.
    edtSearchViewTextWatcher = null;
    edtSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
