/*
 * ButterKnife binding for MainActivity: the constructor finds the pager, tab layout and ad
 * container by id and stores them in the activity's fields. It also routes clicks on the settings
 * and search views to MainActivity.onClick through debouncing listeners. unbind reverses all of
 * this and can be called only once.
 */
package com.velvolor.applock.features.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvolor.applock.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View icSettingView;

  private View actionSearchView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if an id is missing or has the wrong type; the description string
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.layoutAdsAdaptive = Utils.findRequiredViewAsType(source, R.id.layout_ads_adaptive, "field 'layoutAdsAdaptive'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_setting, "method 'onClick'");
    icSettingView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // starts Settings or Search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_search, "method 'onClick'");
    actionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.layoutAdsAdaptive = null;

    // The listeners are removed so the clicked views no longer hold a reference to the activity.
    icSettingView.setOnClickListener(null);
    icSettingView = null;
    actionSearchView.setOnClickListener(null);
    actionSearchView = null;
  }
}
