package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps Android API's Marker: a marker made from its options, drawn nowhere;
 * it remembers whether its info window was asked to show.
 */
public class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        // Never reset here, while in the SDK showing another marker's info window hides this one.
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
