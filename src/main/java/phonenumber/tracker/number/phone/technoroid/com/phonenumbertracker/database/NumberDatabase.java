/*
 * Keeps a SQLite table keyed by number whose second column holds a NumberDetails turned into JSON
 * by Gson. save writes that JSON, load reads it back, and exists is load tested for null.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.NumberDetails;

/**
 * Cache of lookup results: one NumberDetails, stored as JSON, per formatted number. Saving a
 * number again replaces its row.
 */
public class NumberDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "numbers.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "numbers";
    private static final String COLUMN_NUMBER = "number";
    private static final String COLUMN_DETAILS = "details";

    private final Gson gson = new Gson();

    public NumberDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The number is the primary key, which is what lets save's CONFLICT_REPLACE overwrite an
        // earlier row instead of adding a second one.
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_NUMBER + " TEXT PRIMARY KEY, "
                + COLUMN_DETAILS + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(NumberDetails details, String number) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NUMBER, number);
        values.put(COLUMN_DETAILS, gson.toJson(details));
        // On a clash, CONFLICT_REPLACE drops the old row with the same number and inserts the new
        // JSON, so the latest lookup wins.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean exists(String number) {
        // Parses the whole stored JSON only to test whether a row is present.
        return load(number) != null;
    }

    /**
     * The stored details of this number, or null when it was never saved.
     */
    public NumberDetails load(String number) {
        // The number is bound to "?" as an argument, so its characters never become part of the
        // SQL text.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COLUMN_DETAILS},
                COLUMN_NUMBER + " = ?", new String[]{number}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return gson.fromJson(cursor.getString(0), NumberDetails.class);
            }
            return null;
        } finally {
            // The finally block closes the cursor even when Gson fails on the stored text.
            cursor.close();
        }
    }
}
