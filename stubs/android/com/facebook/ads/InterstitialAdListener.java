package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's InterstitialAdListener: ad events plus the
 * interstitial being shown and closed.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
