package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAd: never fills, so its listener is never
 * called and its texts and icon stay null.
 */
public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    /** Not kept: the listener would never be called. */
    public void setAdListener(AdListener adListener) {
    }

    /** Does nothing: there is no ad network. */
    public void loadAd() {
    }

    public void unregisterView() {
    }

    /** Nothing to release: no ad was loaded. */
    public void destroy() {
    }

    /**
     * Ignores the views; the real SDK makes them clickable and counts impressions.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    /** Nothing to download: the image view is left as it is. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    /** An ad image. */
    public static class Image {
    }
}
