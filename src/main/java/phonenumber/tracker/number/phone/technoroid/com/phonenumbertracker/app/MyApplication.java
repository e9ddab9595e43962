package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.app;

import android.app.Application;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.api.ApiClient;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.database.NumberDatabase;

/**
 * The manifest's application: holds the API client and the number cache for every screen.
 */
public class MyApplication extends Application {

    public ApiClient apiClient;
    private NumberDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both objects are created before any activity runs, so screens can read them from
        // onCreate onward.
        apiClient = new ApiClient(this);
        // The constructor does not open the file. SQLiteOpenHelper opens it on the first
        // getReadableDatabase or getWritableDatabase call.
        database = new NumberDatabase(this);
    }

    public NumberDatabase getDatabase() {
        return database;
    }
}
