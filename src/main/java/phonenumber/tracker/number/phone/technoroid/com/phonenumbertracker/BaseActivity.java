/*
 * Base activity that the app's screens extend for their shared setup. Its onCreate creates the
 * progress dialog and the Facebook event logger. Every setContentView(int) binds views and sets up
 * the toolbar. It also provides a lazily created interstitial ad and three dialogs: an apps list,
 * an overlay-permission prompt and a five-star feedback prompt. Subclasses may put their request
 * subscription in the shared disposable field, which onDestroy disposes. Subclasses must call
 * super.onCreate before trackEvent, because the logger does not exist until then.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import angtrim.com.fivestarslibrary.FiveStarsDialog;
import angtrim.com.fivestarslibrary.NegativeReviewListener;
import angtrim.com.fivestarslibrary.ReviewListener;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;
import com.vallevik.Country;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.app.MyApplication;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppUtils;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.NetworkUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity implements NegativeReviewListener, ReviewListener {


    /**
     * These three fields are bound with optional lookups, so each stays null when the inflated
     * layout lacks its id.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Shared by showAppsDialog and showPermissionDialog; each call replaces the reference. Their
     * click listeners dismiss whichever dialog the field holds at the moment of the click.
     */
    protected Dialog dialog;
    public MyApplication application;
    /**
     * Created on first use by getInterstitialAd and then reused for the life of the activity.
     */
    private InterstitialAd interstitialAd;
    /**
     * Null until onCreate runs, so trackEvent called earlier throws a NullPointerException.
     */
    private AppEventsLogger eventsLogger;
    protected ProgressDialog progressDialog;
    /** The screen's request in flight, if any; disposed when the screen is destroyed. */
    protected Disposable disposable;

    /**
     * Logs a bare event name with no parameters, through the logger created in onCreate.
     */
    protected void trackEvent(String eventName) {
        eventsLogger.logEvent(eventName);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context before the activity uses it, so Calligraphy can apply its fonts to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Both review callbacks are empty here; a subclass overrides them to react to the feedback
     * dialog's result.
     */
    @Override
    public void onNegativeReview(int value) {

    }

    @Override
    public void onReview(int value) {

    }

    protected void bindViews() {
        ButterKnife.bind(this);
        setupToolbar();

    }

    /**
     * Skipped when the layout has no toolbar. Otherwise the toolbar becomes the action bar, and
     * both titles are set to the empty string.
     */
    protected void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getToolbar().setTitle("");
            getSupportActionBar().setTitle("");

        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
    /**
     * Only this int overload binds views; the View-taking overloads of setContentView are not
     * overridden and do not bind.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    /**
     * The ad unit id is read from string resources once, when the ad is first built.
     */
    protected InterstitialAd getInterstitialAd() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.g_admob_intertisial_id));
            return interstitialAd;
        } else {
            return interstitialAd;
        }
    }

    /**
     * Returns true only when the device is online and no ad was ready, in which case a load is
     * started. Returns false when an ad was shown or when offline. For example, the first online
     * call starts a load and returns true. A later call after that load finishes shows the ad,
     * requests the next one and returns false.
     */
    protected boolean showInterstitialAd() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (getInterstitialAd().isLoaded()) {
                getInterstitialAd().show();
                getInterstitialAd().loadAd(new AdRequest.Builder().build());
                return false;
            } else {
                getInterstitialAd().loadAd(new AdRequest.Builder().build());
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the manifest's application class to be MyApplication; otherwise it
        // throws a ClassCastException.
        application = (MyApplication) getApplication();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait....");
        eventsLogger = AppEventsLogger.newLogger(this);
        // Logged on every creation of any subclass, not once per app start.
        eventsLogger.logEvent("fb_mobile_activate_app");
    }

    @Override
    protected void onDestroy() {
        // Null when the screen never started a request that stores its subscription here.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    protected void showAppsDialog() {
        // Inflated with a null parent because the view becomes the dialog's whole content.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_our_apps, null);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Each id below must exist in the layout; a missing one yields null and a
        // NullPointerException when its listener is set.
        RelativeLayout rlFbDownlaod = (RelativeLayout) view.findViewById(R.id.rlFbDownlaod);
        RelativeLayout rlFbDownlaod0 = (RelativeLayout) view.findViewById(R.id.rlFbDownlaod0);
        RelativeLayout rlStatusDownlaod = (RelativeLayout) view.findViewById(R.id.rlStatusDownlaod);
        TextView tvInstall = (TextView) view.findViewById(R.id.tvInstall);
        RelativeLayout rlInstaDownload = (RelativeLayout) view.findViewById(R.id.rlInstaDownload);
        TextView tvInstall1 = (TextView) view.findViewById(R.id.tvInstall1);
        RelativeLayout rlSpeedoMeter = (RelativeLayout) view.findViewById(R.id.rlSpeedoMeter);
        TextView tvInstall2 = (TextView) view.findViewById(R.id.tvInstall2);
        RelativeLayout rlFakeCall = (RelativeLayout) view.findViewById(R.id.rlFakeCall);
        TextView tvInstall3 = (TextView) view.findViewById(R.id.tvInstall3);
        TextView tvExit = (TextView) view.findViewById(R.id.tvExit);
        TextView tvNO = (TextView) view.findViewById(R.id.tvNO);

        // Each app tile dismisses the dialog, logs its own event name, then hands a package name
        // to AppUtils.openAppOrMessage.
        rlFakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                trackEvent("Gps route navigation");
                AppUtils.openAppOrMessage(BaseActivity.this, "com.example.gps.route.navigation");
            }
        });
        rlSpeedoMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                trackEvent("SpeedoMeter");
                AppUtils.openAppOrMessage(BaseActivity.this, "com.example.gps.speedometer.odometer.tripmeter.hud");

            }
        });
        rlFbDownlaod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                trackEvent("Fb Download");
                AppUtils.openAppOrMessage(BaseActivity.this, "com.example.fb.video.videodownloader");
            }
        });
        rlInstaDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                trackEvent("gif");
                AppUtils.openAppOrMessage(BaseActivity.this, "com.example.gif.status.messenger");

            }
        });
        rlFbDownlaod0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                trackEvent("New year Cards");
                AppUtils.openAppOrMessage(BaseActivity.this,
                        "com.example.wishes.dailystatus.greetings.newyears.eid.diwali.christmas.anniversary");
            }
        });
        rlStatusDownlaod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                trackEvent("whats app status");
                AppUtils.openAppOrMessage(BaseActivity.this, "com.example.status.quotes.messagestatus.video.forwhatsapp");
            }
        });


        // Exit dismisses the dialog and also finishes this activity, while tvNO only dismisses it.
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tvNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Returns the SIM card's country as obtained, null included; callers must check for null.
     */
    protected Country getSimCountry() {
        Country country = Country.getCountryFromSIM(this);
        if (country != null) {
            return country;
        }
        return null;
    }


    /**
     * Shows the overlay-permission prompt in the shared dialog field, replacing any earlier
     * reference.
     */
    protected void showPermissionDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_app_permision, null);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        RelativeLayout rlFbDownlaod = (RelativeLayout) v.findViewById(R.id.rlFbDownlaod);

        TextView tvExit = (TextView) v.findViewById(R.id.tvExit);
        TextView tvNO = (TextView) v.findViewById(R.id.tvNO);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "package:" URI points the system settings screen at this app's own
                // overlay-permission entry.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // The result comes back through onActivityResult with request code 11. This click
                // leaves the dialog showing.
                startActivityForResult(intent, 11);

            }
        });
        tvNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * A new dialog object is built on every call, with a support address and this activity as both
     * review listeners. Whether it appears is left to showAfter(3).
     */
    protected void showFeedbackDialog() {
        new FiveStarsDialog(this, "feedback@mail.example")
                .setRateText("We are happy to Listen:)")
                .setTitle("Appreciation us")
                .setUpperBound(4)
                .setNegativeReviewListener(this)
                .setReviewListener(this)
                .setSupportEmail("feedback@mail.example")
                .setForceMode(true)
                .showAfter(3);
    }


}
