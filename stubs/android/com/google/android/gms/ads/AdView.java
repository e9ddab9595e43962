package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK's AdView: a plain View that never fills, so its listener
 * is never called.
 */
public class AdView extends View {
    /**
     * Unlike the SDK's AdView, which is a ViewGroup, this is a plain View.
     */
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing: there is no ad network. */
    public void loadAd(AdRequest request) {
    }

    /** Not kept: the listener would never be called. */
    public void setAdListener(AdListener adListener) {
    }

    /** Nothing to release: no ad was loaded. */
    public void destroy() {
    }
}
