/*
 * Routing is read from the Robolectric shadow's next started activity: after two seconds of idle
 * time for the splash, or after the "get started" click on the terms screen. Preferences persist
 * across the activities built within one test, so each test sets up its cases in sequence, and the
 * order of its steps matters. A SIM country found on one step is stored and still decides the
 * route after the SIM country is cleared.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppContextProvider;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PrefUtils;

/**
 * First-run routing of the splash screen and of the terms screen's button: terms until accepted,
 * then the stored home country, else the SIM's country, else the country list.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Application context shared by the preference reads and writes and by the telephony shadow.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static String next(Activity activity) {
        // Consumes the recorded intent; if nothing was started this throws on the null intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private String routeAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by two seconds, so delayed work the splash posted runs
        // and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash);
    }

    private String routeAfterGetStarted() {
        TermsPolicyActivity terms =
                Robolectric.buildActivity(TermsPolicyActivity.class).setup().get();
        terms.findViewById(R.id.btnGetting).performClick();
        // ButterKnife's debouncing listener turns clicks back on from the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The click must close the terms screen and record acceptance under "is_p_p".
        assertTrue(terms.isFinishing());
        assertTrue(PrefUtils.getBoolean(app, "is_p_p", false));
        return next(terms);
    }

    private void simCountry(String iso) {
        // Sets the ISO code the telephony shadow reports for the SIM; an empty string reports
        // none.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso(iso);
    }

    @Test
    public void freshInstallRoutesToTerms() {
        assertEquals(TermsPolicyActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void acceptedTermsRouteByStoredCountryThenSimCountryElseTheList() {
        PrefUtils.putBoolean(app, "is_p_p", true);
        // Terms accepted, no stored country and no SIM country: the country list opens.
        assertEquals(CountryActivity.class.getName(), routeAfterSplash());

        simCountry("in");
        // A lower-case SIM code routes to the dashboard, is stored upper-cased ("in" becomes "IN")
        // and sets "is_country".
        assertEquals(DashboardActivity.class.getName(), routeAfterSplash());
        assertEquals("IN", PrefUtils.getString(app, AppContextProvider.COUNTRY_CODE, null));
        assertTrue(PrefUtils.getBoolean(app, "is_country", false));

        // The SIM no longer reports a country, yet "IN" stored on the step before still routes to
        // the dashboard.
        simCountry("");
        assertEquals(DashboardActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void getStartedAcceptsAndRoutesLikeTheSplash() {
        // The click accepts the terms on a fresh install, then routes as the splash would: no
        // country anywhere, so the list.
        assertEquals(CountryActivity.class.getName(), routeAfterGetStarted());

        // "jp" from the SIM routes to the dashboard and is stored as "JP".
        simCountry("jp");
        assertEquals(DashboardActivity.class.getName(), routeAfterGetStarted());
        assertEquals("JP", PrefUtils.getString(app, AppContextProvider.COUNTRY_CODE, null));

        // The SIM country is cleared, but "JP" is now stored, so the dashboard still opens.
        simCountry("");
        assertEquals(DashboardActivity.class.getName(), routeAfterGetStarted());
    }
}
