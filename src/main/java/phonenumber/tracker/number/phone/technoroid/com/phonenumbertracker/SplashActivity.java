package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;
import com.vallevik.Country;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppContextProvider;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PrefUtils;

/**
 * Entry screen: waits a fixed delay, then routes by the "is_p_p" and "is_country" flags to the
 * terms screen, the dashboard or the country picker.
 */
public class SplashActivity extends Activity {

    /**
     * Delay before routing, in milliseconds; 2000 is two seconds.
     */
    private long delayMillis = 2000;

    /** Posts the routing; it is stopped while the screen is not visible. */
    private Handler handler = new Handler();

    @BindView(R.id.tvWelCome)
    TextView tvWelCome;

    /**
     * Returns whatever Country.getCountryFromSIM(this) yields, including null, which the runnable
     * takes as "no country found".
     */
    private Country getCountry() {
         Country country = Country.getCountryFromSIM(this);
         if (country == null) {
             return null;
         }

        return country;
    }

    private Runnable splashRunnable = new Runnable() {
        @Override
        public void run() {
            // Until "is_p_p" is true every launch goes to the terms screen, whatever "is_country"
            // holds.
            if(!PrefUtils.getBoolean(SplashActivity.this, "is_p_p", false)) {
                TermsPolicyActivity.start(SplashActivity.this);
                SplashActivity.this.finish();
            } else {
                if(PrefUtils.getBoolean(SplashActivity.this, "is_country", false) && PrefUtils.getBoolean(SplashActivity.this, "is_p_p", false)) {
                    DashboardActivity.launch(SplashActivity.this);
                } else if(!PrefUtils.getBoolean(SplashActivity.this, "is_country", false) && PrefUtils.getBoolean(SplashActivity.this, "is_p_p", false)) {
                    // getCountry() is called a second time on the next line, so a null check here
                    // only holds if getCountryFromSIM returns the same result both times.
                    if (getCountry() != null) {
                        PrefUtils.putString(SplashActivity.this, AppContextProvider.COUNTRY_CODE, getCountry().getCode());
                        // Setting the flag after the code is stored means later launches go
                        // straight to the dashboard.
                        PrefUtils.putBoolean(SplashActivity.this, "is_country", true);
                        SplashActivity.this.finish();
                        DashboardActivity.launch(SplashActivity.this);
                    } else {
                        SplashActivity.this.finish();
                        CountryActivity.start(SplashActivity.this);
                    }
                }
                // Reached on every path of this branch, so the activity may already be finishing
                // here; calling finish() again is harmless.
                SplashActivity.this.finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The handler is bound to the main looper, so the runnable and its activity starts run on
        // the UI thread.
        handler.postDelayed(splashRunnable, delayMillis);

    }

    /** Leaving the screen before the delay ends stops the routing; coming back starts it again. */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(splashRunnable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.postDelayed(splashRunnable, delayMillis);
    }
}
