package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd: never fills, so its listener is
 * never called and there is nothing to show.
 */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /** Not kept: the listener would never be called. */
    public void setAdListener(InterstitialAdListener adListener) {
    }

    /** Does nothing: there is no ad network. */
    public void loadAd() {
    }

    public void show() {
    }
}
