/*
 * Checks the country picker: it loads the country list from the mock server, stores the picked
 * code and flag, then opens the dashboard. A stored code is then used by the track screen to
 * prefix numbers typed without a plus. Other tests cover an error reply, an empty list, an HTTP
 * failure and having no network, each ending with a toast.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppContextProvider;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class CountryActivityTest extends LookupTestSupport {

    /**
     * The progress bar goes away once the load finishes, whether it succeeded or failed, so every
     * test waits on it.
     */
    private CountryActivity openWhenLoaded() throws Exception {
        final CountryActivity activity =
                Robolectric.buildActivity(CountryActivity.class).setup().get();
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void pickedCountryIsStoredAndUsedForNumbersWithoutPlus() throws Exception {
        answer("{\"error\":false,\"message\":\"2 countries\",\"result\":[{\"url\":\"India\","
                + "\"text\":\"IN\"},{\"url\":\"United States\",\"text\":\"US\"}]}");
        CountryActivity activity = openWhenLoaded();
        // takeRequest returns the request the activity made, confirming it asked the country
        // endpoint.
        assertEquals("/getCountry", server.takeRequest().getPath());
        // Manual measure and layout make the RecyclerView bind its rows so the first one can be
        // read.
        activity.rvCountry.measure(0, 0);
        activity.rvCountry.layout(0, 0, 1000, 1000);
        View india = activity.rvCountry.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("India", ((TextView) india.findViewById(R.id.tvName)).getText().toString());
        assertEquals(2, activity.rvCountry.getAdapter().getItemCount());

        india.performClick();
        // Clicking a row stores its "text" value, here IN, not its display name.
        assertEquals("IN", PrefUtils.getString(application, AppContextProvider.COUNTRY_CODE, null));
        assertTrue(PrefUtils.getBoolean(application, "is_country", false));
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The picker finishes itself so back does not return to it.
        assertTrue(activity.isFinishing());

        TrackNumberActivity track =
                Robolectric.buildActivity(TrackNumberActivity.class).setup().get();
        track.edtSearch.setText("98765 43210");
        track.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The spaces in "98765 43210" are dropped and the number is prefixed for IN, giving
        // "+919876543210" under the stored code.
        assertEquals("/search/IN/+919876543210",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void errorOrEmptyAnswerShowsItsMessageAndHidesTheProgress() throws Exception {
        // An error flag set to true shows the server's message.
        answer("{\"error\":true,\"message\":\"Service down\",\"result\":[]}");
        openWhenLoaded();
        assertEquals("Service down", ShadowToast.getTextOfLatestToast());

        // A successful reply with no countries still shows its message.
        answer("{\"error\":false,\"message\":\"No countries\",\"result\":[]}");
        openWhenLoaded();
        assertEquals("No countries", ShadowToast.getTextOfLatestToast());

        // A 500 status leaves the list empty and toasts the HTTP status line.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(0, openWhenLoaded().rvCountry.getAdapter().getItemCount());
        assertEquals("HTTP 500 Server Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkShowsTheConnectionText() {
        goOffline();
        Robolectric.buildActivity(CountryActivity.class).setup();
        assertEquals(application.getString(R.string.internet_connection),
                ShadowToast.getTextOfLatestToast());
        // No request is sent when offline, so the check happens before the call.
        assertEquals(0, server.getRequestCount());
    }
}
