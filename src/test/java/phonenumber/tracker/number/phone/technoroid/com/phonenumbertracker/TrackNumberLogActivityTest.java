/*
 * Checks the log screen, which takes its number from the "phone_number" intent extra instead of a
 * typed search. On success the number is looked up and marked on the map; it reuses mapOf and
 * assertOneMarkerAtMountainView from TrackNumberMapActivityTest. On a service error the screen
 * shows the service's message and keeps the map hidden.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackNumberLogActivityTest extends LookupTestSupport {

    @Test
    public void numberFromTheIntentIsLookedUpOnceTheMapIsReady() throws Exception {
        answer(MOUNTAIN_VIEW);
        // Parentheses and a hyphen still normalize to "+16502530000" with home country US.
        Intent intent = new Intent(application, TrackNumberLogActivity.class)
                .putExtra("phone_number", "(650) 253-0000");
        final TrackNumberLogActivity activity =
                Robolectric.buildActivity(TrackNumberLogActivity.class, intent).setup().get();
        // Obtaining the map first lets the lookup that waits for the map begin.
        GoogleMap map = TrackNumberMapActivityTest.mapOf(activity);
        // A marker appears only after the reply is handled, so its presence marks completion.
        waitFor(() -> !map.getMarkers().isEmpty());

        assertEquals("/search/US/+16502530000", server.takeRequest().getPath());
        assertEquals("+16502530000",
                ((TextView) activity.findViewById(R.id.tvNumber)).getText().toString());
        TrackNumberMapActivityTest.assertOneMarkerAtMountainView(map);
    }

    @Test
    public void serviceErrorShowsItsMessageAndNoMap() throws Exception {
        answer("{\"error\":true,\"message\":\"Invalid number: +16502530000\",\"result\":[]}");
        Intent intent = new Intent(application, TrackNumberLogActivity.class)
                .putExtra("phone_number", "+16502530000");
        final TrackNumberLogActivity activity =
                Robolectric.buildActivity(TrackNumberLogActivity.class, intent).setup().get();
        // In the error case no marker appears; the placeholder being hidden is the completion
        // signal instead.
        waitFor(() -> activity.tvPlaceholder.getVisibility() == View.GONE);
        assertEquals("Invalid number: +16502530000", ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, activity.llMap.getVisibility());
    }
}
