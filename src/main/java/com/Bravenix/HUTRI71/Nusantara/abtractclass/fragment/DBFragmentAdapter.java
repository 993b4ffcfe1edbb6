/*
 * Backs a pager with a fixed list of fragment instances from the caller; page n is list element n,
 * so list order is page order.
 */
package com.Bravenix.HUTRI71.Nusantara.abtractclass.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over a list of fragments.
 */
public class DBFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mListFragments;

    public DBFragmentAdapter(FragmentManager fm, ArrayList<Fragment> mListFragments) {
        super(fm);
        // The caller's list is kept, not copied.
        this.mListFragments = mListFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mListFragments.get(position);
    }

    @Override
    public int getCount() {
        return mListFragments.size();
    }
}
