package com.Bravenix.HUTRI71.Nusantara.abtractclass.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that inflates its root view, then extracts its arguments, then finds its views.
 */
public abstract class DBFragment extends Fragment {
    // the root view of fragment
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: mRootView is set before onExtractData and findView run, so both may
        // use it.
        mRootView = onInflateLayout(inflater, container, savedInstanceState);
        onExtractData();
        findView();
        return mRootView;
    }

    public abstract View onInflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * This is an optional hook. By default it reads no arguments.
     */
    public void onExtractData() {
    }

    public abstract void findView();
}
