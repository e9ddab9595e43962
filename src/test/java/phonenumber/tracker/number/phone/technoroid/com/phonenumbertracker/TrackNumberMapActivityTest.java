/*
 * Checks the map lookup screen. A touch on the right edge of edtSearch, where its search icon
 * sits, starts the lookup. The reply fills the details and puts one marker, titled "Click here!",
 * at the result's coordinates with the camera on it. Tapping the marker's info window opens a
 * Google Maps geo: intent. A number passed in the "phone_number" extra is looked up at launch; a
 * later refused search hides both the details and the map. The two static helpers are shared with
 * TrackNumberLogActivityTest.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackNumberMapActivityTest extends LookupTestSupport {

    /** The map that the screen's map fragment hands out. */
    static GoogleMap mapOf(android.app.Activity activity) {
        // One-element array so the callback lambda can hand the map out.
        final GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map1))
                .getMapAsync(googleMap -> map[0] = googleMap);
        // Lets the async callback run; if it was not delivered this returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** One marker at the number's place, its info window shown, the camera on it. */
    static Marker assertOneMarkerAtMountainView(GoogleMap map) {
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals("Click here!", marker.getTitle());
        assertTrue(marker.isInfoWindowShown());
        // Delta 0: the values must equal exactly the latitude and longitude strings of
        // MOUNTAIN_VIEW.
        assertEquals(34.0522, marker.getPosition().latitude, 0);
        assertEquals(-118.2428, marker.getPosition().longitude, 0);
        // The camera target equals the marker position, so the map is moved onto it.
        assertEquals(marker.getPosition(), map.getCameraTarget());
        return marker;
    }

    @Test
    public void searchIconLooksUpTheNumberAndMarksItOnTheMap() throws Exception {
        answer(MOUNTAIN_VIEW);
        final TrackNumberMapActivity activity =
                Robolectric.buildActivity(TrackNumberMapActivity.class).setup().get();
        GoogleMap map = mapOf(activity);
        activity.edtSearch.setText("+1 650-253-0000");
        // An up event one pixel inside the right edge and one pixel from the top hits the trailing
        // search icon rather than the text.
        long now = SystemClock.uptimeMillis();
        activity.edtSearch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                activity.edtSearch.getWidth() - 1, 1, 0));
        waitFor(() -> activity.edtSearch.isEnabled());

        assertEquals("/search/US/+16502530000", server.takeRequest().getPath());
        assertEquals("Mountain View, CA",
                ((TextView) activity.findViewById(R.id.tvCity)).getText().toString());
        Marker marker = assertOneMarkerAtMountainView(map);

        // Calls the info window click listener directly; it starts an activity with a
        // "geo:lat,long" URI bound to the Google Maps package.
        map.getOnInfoWindowClickListener().onInfoWindowClick(marker);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("geo:34.0522,-118.2428", intent.getDataString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
    }

    @Test
    public void serviceErrorShowsItsMessageAndHidesTheEarlierDetailsAndMap() throws Exception {
        answer(MOUNTAIN_VIEW);
        // The extra makes the screen look up the number at launch, with no typing.
        final TrackNumberMapActivity activity = Robolectric.buildActivity(TrackNumberMapActivity.class,
                new Intent().putExtra("phone_number", "+16502530000")).setup().get();
        // The map becomes visible once the first reply is handled; the refused search then has to
        // hide it again.
        waitFor(() -> activity.llMap.getVisibility() == View.VISIBLE);
        searchNumberTheServiceRefuses(activity.edtSearch);
        assertNotEquals(View.VISIBLE, activity.llTrack.getVisibility());
        assertNotEquals(View.VISIBLE, activity.llMap.getVisibility());
    }
}
