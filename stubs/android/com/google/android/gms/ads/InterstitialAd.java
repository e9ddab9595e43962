package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: never loads, so it is never shown.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped here, while the SDK's loadAd throws when no id was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** Does nothing: there is no ad network. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
