package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;

import java.util.ArrayList;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.Label;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.NumberInfo;

/**
 * Reads the call log and the contacts' phone numbers. Both query the content resolver, so call
 * them off the main thread.
 */
public class PhoneDataLoader {

    /**
     * Newest call first; an unreadable call log gives an empty list.
     */
    public static ArrayList<NumberInfo> loadCallLogs(Context context) {
        ArrayList<NumberInfo> calls = new ArrayList<>();
        // The projection order fixes the indexes read below: 0 is the number, 1 the cached name
        // and 2 the type.
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE},
                null, null, CallLog.Calls.DATE + " DESC");
        // The resolver may answer null, and that gives the empty list rather than an exception.
        if (cursor == null) {
            return calls;
        }
        try {
            while (cursor.moveToNext()) {
                NumberInfo call = new NumberInfo();
                call.title = cursor.getString(0);
                call.subtitle = cursor.getString(1);
                // The raw CallLog type code is kept as is, for example 1 incoming, 2 outgoing and
                // 3 missed.
                call.priority = cursor.getInt(2);
                calls.add(call);
            }
        } finally {
            // The cursor is closed even when a read throws.
            cursor.close();
        }
        return calls;
    }

    /**
     * One entry per phone number of each contact, sorted by name; no contacts gives an empty list.
     */
    public static ArrayList<Label> loadContacts(Context context) {
        ArrayList<Label> contacts = new ArrayList<>();
        // A contact with several numbers yields one entry per number, all carrying the same name.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                Label contact = new Label();
                // key gets the number and value gets the display name.
                contact.key = cursor.getString(0);
                contact.value = cursor.getString(1);
                contacts.add(contact);
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }
}
