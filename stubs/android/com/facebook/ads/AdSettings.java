package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdSettings: test devices mean nothing without a
 * network.
 */
public class AdSettings {
    private AdSettings() {
    }

    /**
     * The device id is ignored here; the real SDK records it as a test device.
     */
    public static void addTestDevice(String deviceId) {
    }
}
