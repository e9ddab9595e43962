package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps Android API's OnMapReadyCallback: receives the map once it is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
