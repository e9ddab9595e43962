/*
 * Checks the typed-number lookup screen against the mock server from LookupTestSupport. A number
 * typed into edtSearch and sent with the keyboard's search action is normalized with the stored
 * home country "US" and requested as "/search/US/<number>". The lookup result fills the detail
 * views and is kept, so the same number in another format needs no second request. Input that is
 * not a valid number, a service error and a missing network each end with a toast; none of the
 * local rejections send a request.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackNumberActivityTest extends LookupTestSupport {

    private TrackNumberActivity search(String number) {
        TrackNumberActivity activity =
                Robolectric.buildActivity(TrackNumberActivity.class).setup().get();
        activity.edtSearch.setText(number);
        // Acts as the keyboard's search key, which starts the lookup.
        activity.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    private static String text(TrackNumberActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void typedNumberIsLookedUpShownAndCached() throws Exception {
        answer(MOUNTAIN_VIEW);
        final TrackNumberActivity activity = search("650-253-0000");
        // The reply is handled on the main looper only after the background call returns.
        waitFor(() -> activity.edtSearch.isEnabled());

        // "650-253-0000" with home country US becomes "+16502530000".
        assertEquals("/search/US/+16502530000", server.takeRequest().getPath());
        assertEquals("+16502530000", text(activity, R.id.tvNumber));
        assertEquals("United States", text(activity, R.id.tvCountryName));
        assertEquals("Mountain View, CA", text(activity, R.id.tvCity));
        assertEquals("US", text(activity, R.id.tvCountryCode));
        assertEquals("America/Los_Angeles", text(activity, R.id.tvRegionName));
        assertEquals("FIXED_LINE_OR_MOBILE", text(activity, R.id.tvNumBerType));

        // The same number in another format, read without waiting, with one request still counted:
        // the second result comes from what the first lookup kept.
        TrackNumberActivity again = search("+1 650 253 0000");
        assertEquals("Mountain View, CA", text(again, R.id.tvCity));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void inputThatIsNoValidNumberMakesNoRequest() throws Exception {
        // Too few digits for the +1 plan.
        search("+1 123 45");
        assertEquals("Invalid number format :)", ShadowToast.getTextOfLatestToast());

        // Cleared so the next assertion cannot pass on the first toast.
        ShadowToast.reset();
        // No country uses calling code +999, so this is rejected too, and neither input reaches
        // the server.
        search("+999 1234567");
        assertEquals("Invalid number format :)", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void serviceErrorShowsItsMessageAndHidesTheEarlierResult() throws Exception {
        answer(MOUNTAIN_VIEW);
        final TrackNumberActivity activity = search("+16502530000");
        waitFor(() -> activity.edtSearch.isEnabled());
        searchNumberTheServiceRefuses(activity.edtSearch);
        // The details shown by the first lookup are no longer visible after the error.
        assertNotEquals(View.VISIBLE, activity.llTrack.getVisibility());
    }

    @Test
    public void noNetworkShowsTheConnectionText() {
        goOffline();
        // With the network cut, the search stops at the connection toast.
        search("+16502530000");
        assertEquals(application.getString(R.string.internet_connection),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
