package com.Bravenix.HUTRI71.Nusantara;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the fragment screens: holds the typefaces their views use. It sets no content view.
 */
public class DBFragmentActivity extends FragmentActivity {
    public Typeface mTypefaceNormal;
    public Typeface mTypefaceLight;
    public Typeface mTypefaceBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set in onCreate, so a subclass can read them only after calling
        // super.onCreate. Before that they are null.
        mTypefaceNormal = Typeface.create("sans-serif", Typeface.NORMAL);
        mTypefaceLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
        mTypefaceBold = Typeface.create("sans-serif", Typeface.BOLD);
    }
}
