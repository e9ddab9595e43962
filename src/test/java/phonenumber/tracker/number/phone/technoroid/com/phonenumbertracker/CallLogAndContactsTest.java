/*
 * Drives the call log and contacts screens end to end under Robolectric with a fake content
 * provider that serves the static calls and contacts tables, reset before each test. Tests reach a
 * screen from the dashboard by tapping its entry, answering the system permission request through
 * the activity result, then building the screen that the grant starts. Rows are read from the
 * laid-out list, and tapping one must start the tracking screen with that row's number. Further
 * tests cover the loader on an empty log, the dialog after a refused permission, and the overlay
 * dialog after a phone-state grant.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog.Calls;
import android.provider.Settings;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.TextView;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PhoneDataLoader;

import rebus.permissionutils.PermissionEnum;

@RunWith(RobolectricTestRunner.class)
public class CallLogAndContactsTest extends LookupTestSupport {
    /**
     * Column order of each call row; the provider looks up a projected column's value by its
     * position here.
     */
    private static final String[] CALL_COLUMNS = {Calls.NUMBER, Calls.CACHED_NAME, Calls.TYPE};
    private static final String[] CONTACT_COLUMNS = {Phone.NUMBER, Phone.DISPLAY_NAME};
    /**
     * Static so the provider instance that Robolectric creates can read them; some tests replace
     * them before the screen queries.
     */
    static Object[][] calls;
    static Object[][] contacts;

    /** The device's call log and contacts, answered by column name; phone_lookup matches loosely. */
    public static class PhoneProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rows follow the caller's projection order, so a loader reading indexes 0, 1 and 2
            // gets number, name and type in the order it asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // One provider class serves both authorities; the authority picks the table.
            boolean callLog = "call_log".equals(uri.getAuthority());
            // Only phone_lookup paths filter rows; every other query returns the whole table and
            // ignores selection and sort order.
            boolean lookup = uri.getPath().startsWith("/phone_lookup/");
            List<String> columns = Arrays.asList(callLog ? CALL_COLUMNS : CONTACT_COLUMNS);
            for (Object[] row : callLog ? calls : contacts) {
                // Numbers are compared loosely rather than as equal strings, which is what lets
                // the tracking screen find a contact by a differently written number.
                if (!lookup || PhoneNumberUtils.compare((String) row[0], uri.getLastPathSegment())) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Each projected column must be one of the table's listed columns; its
                        // index in that list picks the row value.
                        values[i] = row[columns.indexOf(projection[i])];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        /**
         * Only query is used by these tests; the other operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void serveCallLogAndContacts() {
        // Types 1, 2, 3 and 5; the call log screen is expected to show Incoming, Outgoing, Missed
        // and an empty type for the last.
        calls = new Object[][]{{"+16502530000", "Google", 1}, {"+442070313000", "London office", 2},
                {"+33142685300", "Paris office", 3}, {"+81352191111", "Tokyo office", 5}};
        contacts = new Object[][]{{"(650) 253-0000", "Google HQ"}, {"+44 20 7031 3000", "London office"}};
        // The same provider class is registered under both authorities the loader queries.
        Robolectric.setupContentProvider(PhoneProvider.class, "call_log");
        Robolectric.setupContentProvider(PhoneProvider.class, "com.android.contacts");
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs what the click posted to the main looper before the test inspects the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the pending permission request through the activity's result, as the system does. */
    private void reply(Activity activity, int result) {
        // A permission request shows up as an intent started for result; taking it off the queue
        // means each call answers exactly one pending request.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // The grant is recorded before the result is delivered, so a permission check made while
        // handling the result already sees it.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(application).grantPermissions(names);
        }
        // The results array holds one entry, so this answers single-permission requests only.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    /** Taps the entry, grants the permission it asks for and opens what the grant starts. */
    private <T extends Activity> T open(DashboardActivity dashboard, View entry, Class<T> screen) {
        tap(entry);
        // The tap must first start the permission request, not the screen itself.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(dashboard).getNextStartedActivity().getAction());
        reply(dashboard, PackageManager.PERMISSION_GRANTED);
        // Only after the grant is the screen's own intent started.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Each shown row as "number|name|type". */
    private static List<String> rows(Activity screen) throws Exception {
        final RecyclerView list = screen.findViewById(R.id.rvCallLog);
        // Rows appear after an asynchronous load, so this waits for the first child.
        waitFor(() -> list.getChildCount() > 0);
        // A fixed 1000 by 2000 layout makes the RecyclerView bind rows that can then be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView type = row.findViewById(R.id.tvCallTypE);
            rows.add(((TextView) row.findViewById(R.id.tvNumber)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tvName)).getText() + "|"
                    + (type.getVisibility() == View.VISIBLE ? type.getText() : "hidden"));
        }
        return rows;
    }

    /**
     * Returns the number the row passed to the tracking screen as the "phone_number" extra.
     */
    private static String tapRow(Activity screen, int position) {
        ((RecyclerView) screen.findViewById(R.id.rvCallLog)).getChildAt(position).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrackNumberLogActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("phone_number");
    }

    private DashboardActivity dashboard() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private String trackedNumberText(String number) throws Exception {
        // The lookup answer is set up before the tracking screen is built, so its request gets
        // that reply.
        answer(MOUNTAIN_VIEW);
        Intent intent = new Intent(application, TrackNumberLogActivity.class).putExtra("phone_number", number);
        final TrackNumberLogActivity activity =
                Robolectric.buildActivity(TrackNumberLogActivity.class, intent).setup().get();
        // The tracking view becomes visible only once the lookup has finished, so the number text
        // is read after that.
        waitFor(() -> activity.findViewById(R.id.llTrack).getVisibility() == View.VISIBLE);
        return ((TextView) activity.findViewById(R.id.tvNumber)).getText().toString();
    }

    @Test
    public void callLogEntryListsEachCallWithItsTypeAndTracksATappedOne() throws Exception {
        DashboardActivity dashboard = dashboard();
        CallLogActivity screen = open(dashboard, dashboard.tvCallLog, CallLogActivity.class);
        // Types 1, 2 and 3 map to their names; type 5 has no name and leaves the type text empty
        // yet visible.
        assertEquals(Arrays.asList("+16502530000|Google|Incoming", "+442070313000|London office|Outgoing",
                "+33142685300|Paris office|Missed", "+81352191111|Tokyo office|"), rows(screen));
        // Position 1 is the second call in date order, so its number is passed on.
        assertEquals("+442070313000", tapRow(screen, 1));
    }

    @Test
    public void contactsEntryListsContactsAndATrackedContactShowsItsName() throws Exception {
        DashboardActivity dashboard = dashboard();
        ContactActiivty screen = open(dashboard, dashboard.tvContact, ContactActiivty.class);
        // Contact rows hide the type view, shown here as "hidden".
        assertEquals(Arrays.asList("(650) 253-0000|Google HQ|hidden", "+44 20 7031 3000|London office|hidden"),
                rows(screen));
        // Tracking the first contact's number shows the contact's name in place of the number, via
        // the loose phone_lookup match.
        assertEquals("Google HQ", trackedNumberText(tapRow(screen, 0)));
    }

    @Test
    public void trackedNumberThatIsNoContactShowsTheNumber() throws Exception {
        // The permission is granted directly because the tracking screen is built without passing
        // through the dashboard.
        shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS);
        contacts = new Object[][]{{"+44 20 7031 3000", "London office"}};
        // With no matching contact, the screen shows the number in international form, here
        // "+16502530000", not as typed.
        assertEquals("+16502530000", trackedNumberText("(650) 253-0000"));
    }

    @Test
    public void emptyCallLogGivesNoCalls() {
        // An empty table yields a cursor with no rows, so the loader returns an empty list.
        calls = new Object[0][];
        assertTrue(PhoneDataLoader.loadCallLogs(application).isEmpty());
    }

    @Test
    public void refusalBringsPermissionNeededWhoseOkAsksAgainAndNotNowGivesUp() {
        DashboardActivity dashboard = dashboard();
        // With the rationale flag set, a refusal brings up the explanation dialog instead of
        // silently failing.
        shadowOf(application.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALL_LOG, true);
        tap(dashboard.tvCallLog);
        reply(dashboard, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission needed",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());

        // The positive button asks again, so a new request for result must be pending.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotNull(shadowOf(dashboard).peekNextStartedActivityForResult());
        reply(dashboard, PackageManager.PERMISSION_DENIED);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // After the second refusal the negative button dismisses the dialog and asks nothing more.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(dashboard).getNextStartedActivityForResult());
        // The next started intent carries no component, so no screen was opened after giving up.
        assertNull(shadowOf(dashboard).getNextStartedActivity().getComponent());
    }

    @Test
    public void phoneStateGrantWithoutOverlayPermissionShowsTheOverlayDialogUntilGranted() {
        DashboardActivity dashboard = dashboard();
        // Requests phone state directly; overlay permission is not granted at this point, so the
        // grant brings the overlay dialog.
        dashboard.requestPermission(PermissionEnum.READ_PHONE_STATE);
        reply(dashboard, PackageManager.PERMISSION_GRANTED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The dialog's tvExit button opens the overlay settings for this package with request code
        // 11.
        tap(dialog.findViewById(R.id.tvExit));
        IntentForResult settings = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + dashboard.getPackageName(), settings.intent.getDataString());
        assertEquals(11, settings.requestCode);
        // A cancelled result without overlay permission keeps the dialog open; once overlays are
        // allowed, the same cancelled result closes it, so the dialog follows the permission, not
        // the result code.
        shadowOf(dashboard).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(dialog.isShowing());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(dashboard).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertFalse(dialog.isShowing());
    }
}
