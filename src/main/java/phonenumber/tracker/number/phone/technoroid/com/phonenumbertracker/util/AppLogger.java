package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util;

import android.util.Log;

/**
 * Writes debug messages to logcat under one tag.
 */
public class AppLogger {

    private static final String TAG = "PhoneNumberTracker";

    public static void log(String message) {
        // The "" + turns a null message into "null", since Log.d throws on a null message.
        Log.d(TAG, "" + message);
    }
}
