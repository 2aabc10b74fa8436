/*
 * Serves a list of fragments to a ViewPager and names each page from a fixed array of three string
 * ids. Both setters must run before the pager asks for pages or titles: the list starts empty, and
 * getPageTitle reads context.
 */
package com.velvolor.applock.features.main.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvolor.applock.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages of the main screen: all apps, locked apps, pro. The titles fill SmartTabLayout's tabs.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles match fragments by position, so the list must hold at most three fragments.
     */
    private static final int[] TITLES = {R.string.tab_all_app, R.string.tab_lock_app, R.string.tab_pro};
    private List<Fragment> fragments = new ArrayList<>();
    private Context context;

    @Inject
    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 1 gives the text of tab_lock_app. A position past the array's end
        // would throw.
        return context.getString(TITLES[position]);
    }
}
