package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

/**
 * Small helpers shared by the screens: network check, toasts, input checks, contact names and
 * opening other apps.
 */
public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A plain input check: only digits, spaces and + - ( ), with at least one digit. Whether the
     * number is real is left to PhoneNumberHelper.
     */
    public static boolean isValidNumber(String number) {
        // matches() must cover the whole string. "+1 (650) 253-0000" passes, while "abc", "+-" and
        // "" fail.
        return number != null && number.matches("[0-9 +\\-()]*[0-9][0-9 +\\-()]*");
    }

    public static boolean isNotEmpty(String text) {
        // A string of only whitespace counts as empty.
        return text != null && !text.trim().isEmpty();
    }

    /**
     * The display name of the contact with this number, or the number itself when no contact
     * matches.
     */
    public static String getContactName(Context context, String number) {
        // Uri.encode keeps '+', '#' and spaces from breaking the lookup path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        // The contacts provider can return a null cursor, e.g. when it is not available. The
        // number is shown then.
        if (cursor == null) {
            return number;
        }
        try {
            if (cursor.moveToFirst()) {
                // Several contacts can share a number; the first row the provider returns wins.
                return cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return number;
    }

    /**
     * Opens the installed app with this package name, or else its page in the store app, or else
     * its store page in a browser.
     */
    public static void openAppOrMessage(Context context, String packageName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package is not installed or has no launcher activity.
        if (launchIntent != null) {
            context.startActivity(launchIntent);
            return;
        }
        try {
            // The market: scheme is handled by a store app. Without one, startActivity throws
            // ActivityNotFoundException and the web page is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
