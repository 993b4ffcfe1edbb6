/*
 * Stand-in for the Google Mobile Ads interstitial (an ad service, not rebuilt here): no ad is ever
 * loaded, so show() has nothing to show.
 */
package com.google.android.gms.ads;

public class InterstitialAd {

    /**
     * Always false here; the real one reports a loaded ad.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
