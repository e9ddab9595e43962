/*
 * Shared base for the lookup screen tests. Before each test it starts a MockWebServer, publishes
 * its root URL as the api.base.url system property, gives the application a newly built ApiClient
 * and stores "US" as the home country. After each test it shuts the server down and clears the
 * property. Subclasses queue JSON replies with answer, cut the network with goOffline and, because
 * replies arrive on another thread, poll with waitFor until the screen has handled them.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.api.ApiClient;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.app.MyApplication;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppContextProvider;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PrefUtils;

/**
 * Points the app's ApiClient at a MockWebServer through the api.base.url setting, with the
 * United States stored as the home country.
 */
public abstract class LookupTestSupport {
    /**
     * Canned success reply with one result; the screen checks read its fields, and its latitude
     * and longitude place the map marker.
     */
    static final String MOUNTAIN_VIEW = "{\"error\":false,\"message\":\"Number found\",\"result\":["
            + "{\"carrierName\":\"\",\"countryName\":\"United States\",\"city\":\"Mountain View, CA\","
            + "\"countryCode\":\"US\",\"countryCallingCode\":\"+1\",\"numberType\":\"FIXED_LINE_OR_MOBILE\","
            + "\"regionName\":\"America/Los_Angeles\",\"latitude\":\"34.0522\",\"longitude\":\"-118.2428\"}]}";

    /**
     * JUnit makes a new instance per test, so each test gets its own server and request count.
     */
    protected MockWebServer server = new MockWebServer();
    protected MyApplication application;

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        // Must come before the ApiClient is built; the trailing "/" of the root URL is why
        // requests arrive as "/search/US/...".
        System.setProperty("api.base.url", server.url("/").toString());
        application = (MyApplication) RuntimeEnvironment.getApplication();
        // Replaces the application's client so that the one used in this test is built after the
        // property above is set.
        application.apiClient = new ApiClient(application);
        // The home country appears in the request path, e.g. "/search/US/+16502530000".
        PrefUtils.putString(application, AppContextProvider.COUNTRY_CODE, "US");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Clearing keeps a stale server URL from leaking into later tests.
        System.clearProperty("api.base.url");
    }

    protected void answer(String json) {
        // Each queued reply answers one request, in the order queued.
        server.enqueue(new MockResponse().setBody(json));
    }

    protected void goOffline() {
        ConnectivityManager manager = (ConnectivityManager)
                application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screens must show the connection text and send nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Searches another number in the field, which the service answers with its error. */
    protected void searchNumberTheServiceRefuses(final EditText edtSearch) throws Exception {
        // Queued before the search is fired, so the reply is ready when the request arrives.
        answer("{\"error\":true,\"message\":\"Invalid number: +442070313000\",\"result\":[]}");
        edtSearch.setText("+442070313000");
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The field becomes enabled again once the reply has been handled, so it serves as the
        // completion signal.
        waitFor(() -> edtSearch.isEnabled());
        assertEquals("Invalid number: +442070313000", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the condition holds, as the answer comes from another thread. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 250 rounds of 20 ms, about five seconds, before failing.
        for (int i = 0; i < 250; i++) {
            // Idles first so callbacks posted from the background thread run before the condition
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }
}
