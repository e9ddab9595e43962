/*
 * Tests the dashboard's entries and its back dialog on one activity built fresh for each test.
 * Entries either open an in-app screen, launch another app if it is installed, or else open that
 * app's store page. Back shows a dialog of app rows that behave the same way, plus buttons to
 * close the dialog or finish the dashboard.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * JUnit creates a new test object per test, so each test gets its own dashboard.
     */
    private final DashboardActivity activity =
            Robolectric.buildActivity(DashboardActivity.class).setup().get();

    /** Taps a view and returns the intent it started (ButterKnife's debounce is reset after). */
    private Intent tap(int id) {
        // Idling lets ButterKnife's debounce re-enable clicks, so the next tap in the same test is
        // not swallowed.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Registers a launcher activity for the package so the package manager can resolve a launch
     * intent for it, which makes the app count as installed.
     */
    private ComponentName install(String pkg) throws Exception {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        return main;
    }

    private static void assertStorePage(String pkg, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + pkg, intent.getDataString());
    }

    @Test
    public void entriesOpenTheirScreens() {
        assertEquals(TrackNumberActivity.class.getName(),
                tap(R.id.tvTrackNumber).getComponent().getClassName());
        assertEquals(TrackNumberMapActivity.class.getName(),
                tap(R.id.tvLocation).getComponent().getClassName());
        assertEquals(IsoActivity.class.getName(), tap(R.id.tvIso).getComponent().getClassName());
    }

    @Test
    public void appEntriesOpenTheInstalledAppOrElseItsStorePage() throws Exception {
        ComponentName gps = install("com.technoroid.gps.route.navigation");
        // Installed, so the entry launches the app's own main activity.
        assertEquals(gps, tap(R.id.tvAddress).getComponent());
        // Not installed, so these entries fall back to the store page.
        assertStorePage("com.technoroid.status.quotes.messagestatus.video.forwhatsapp", tap(R.id.tvRateUs));
        assertStorePage("com.technoroid.gps.speedometer.odometer.tripmeter.hud", tap(R.id.tvSpeedMeter));
    }

    @Test
    public void moreAppsOpensTheStoreSearchAfterItsDelay() {
        activity.tvMoreApp.performClick();
        // At 199 ms nothing has started; one more millisecond starts it, so the delay is exactly
        // 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Technoroid MobiApps", intent.getDataString());
    }

    private Dialog back() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Only the first app is installed here, so every other row must open a store page.
     */
    @Test
    public void backShowsTheAppsDialogWhoseRowsOpenTheirApps() throws Exception {
        ComponentName gif = install("com.example.gif.status.messenger");
        Object[][] rows = {
                {R.id.rlFbDownlaod, "com.example.fb.video.videodownloader"},
                {R.id.rlFbDownlaod0, "com.example.wishes.dailystatus.greetings.newyears.eid.diwali.christmas.anniversary"},
                {R.id.rlStatusDownlaod, "com.example.status.quotes.messagestatus.video.forwhatsapp"},
                {R.id.rlSpeedoMeter, "com.example.gps.speedometer.odometer.tripmeter.hud"},
                {R.id.rlFakeCall, "com.example.gps.route.navigation"}};
        for (Object[] row : rows) {
            // Each row click dismisses the dialog, so back is pressed again for each row.
            Dialog dialog = back();
            dialog.findViewById((Integer) row[0]).performClick();
            assertFalse(dialog.isShowing());
            assertStorePage((String) row[1], shadowOf(activity).getNextStartedActivity());
        }
        Dialog dialog = back();
        dialog.findViewById(R.id.rlInstaDownload).performClick();
        assertFalse(dialog.isShowing());
        // The installed app is launched directly, and the dashboard stays open.
        assertEquals(gif, shadowOf(activity).getNextStartedActivity().getComponent());
        assertFalse(activity.isFinishing());
    }

    /**
     * No only closes the dialog; exit also finishes the dashboard.
     */
    @Test
    public void appsDialogExitFinishesTheDashboardAndNoOnlyClosesIt() {
        Dialog dialog = back();
        dialog.findViewById(R.id.tvNO).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog = back();
        dialog.findViewById(R.id.tvExit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
