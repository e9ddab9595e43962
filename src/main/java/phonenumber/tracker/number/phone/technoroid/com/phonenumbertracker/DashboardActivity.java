/*
 * Screen of tiles where each tile does one of three things: asks for a runtime permission and
 * opens the matching screen once it is granted, opens another screen directly, or hands a package
 * name to AppUtils. Permission answers come back from the system through
 * onRequestPermissionsResult into PermissionManager, which then runs the callback built in
 * requestPermission. A stored flag set when READ_PHONE_STATE is granted makes onResume check the
 * overlay permission again, and onActivityResult closes the inherited dialog once that permission
 * is on. onCreate loads a banner and a native ad, and the two track tiles load one reused
 * interstitial that shows as soon as it arrives.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import angtrim.com.fivestarslibrary.NegativeReviewListener;
import angtrim.com.fivestarslibrary.ReviewListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import java.util.ArrayList;
import java.util.List;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppLogger;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppUtils;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PrefUtils;

import rebus.permissionutils.AskAgainCallback;
import rebus.permissionutils.FullCallback;
import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;

public class DashboardActivity extends BaseActivity implements NegativeReviewListener, ReviewListener,
        FullCallback {

    @BindView(R.id.tvCallLog)
    TextView tvCallLog;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvTrackNumber)
    TextView tvTrackNumber;
    @BindView(R.id.tvIso)
    TextView tvIso;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tvRateUs)
    TextView tvRateUs;
    @BindView(R.id.tvMoreApp)
    TextView tvMoreApp;
    @BindView(R.id.adView)
    AdView mAdView;

    private LinearLayout nativeAdContainer;
    private InterstitialAd facebookInterstitialAd;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller that is not an Activity, such as an application or
     * service context, start this screen.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Answers PermissionManager's ask-again prompt: OK passes true and NOT NOW passes false back
     * through callback. Because the dialog is not cancelable, back or an outside tap cannot close
     * it without a choice.
     */
    private void showPermissionDialog(AskAgainCallback.UserResponse callback) {
        new AlertDialog.Builder(this)
                .setTitle("Permission needed")
                .setMessage("This app really need to use this permission, you wont to authorize it?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.result(true);
                        trackEvent("OK");
                    }
                })
                .setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.result(false);
                        trackEvent("NOT NOW");
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onNegativeReview(int stars) {

    }

    @Override
    public void onReview(int stars) {

    }

    @Override
    public void result(ArrayList<PermissionEnum> grantedPermissions,
                       ArrayList<PermissionEnum> deniedPermissions,
                       ArrayList<PermissionEnum> permanentlyDeniedPermissions,
                       ArrayList<PermissionEnum> notFoundPermissions) {

    }

    /**
     * The call log opens from requestPermission's callback once access is granted: at once when it
     * was granted before, else when the user grants it.
     */
    @OnClick(R.id.tvCallLog)
    public void callLog() {
        trackEvent("callLog");
        requestPermission(PermissionEnum.READ_CALL_LOG);
    }

    /**
     * Asks for one permission and re-prompts through showPermissionDialog while the user keeps
     * refusing. A grant of READ_CALL_LOG or READ_CONTACTS opens its screen; only a grant of
     * READ_PHONE_STATE goes on to the overlay permission step.
     */
    public void requestPermission(PermissionEnum permission) {
        PermissionManager.Builder()
                .permission(permission)
                .askAgain(true)
                .askAgainCallback(new AskAgainCallback() {
                    @Override
                    public void showRequestPermission(UserResponse callback) {
                        showPermissionDialog(callback);
                    }
                })
                .callback(new FullCallback() {
                    @Override
                    public void result(ArrayList<PermissionEnum> grantedPermissions,
                                       ArrayList<PermissionEnum> deniedPermissions,
                                       ArrayList<PermissionEnum> permanentlyDeniedPermissions,
                                       ArrayList<PermissionEnum> notFoundPermissions) {
                        // Each call asks for a single permission, so this list holds at most that
                        // one and at most one branch below runs. On a denial the list is empty and
                        // nothing happens.
                        for (PermissionEnum permission : grantedPermissions) {
                            if (permission == PermissionEnum.READ_CALL_LOG) {
                                showInterstitialAd();
                                CallLogActivity.start(DashboardActivity.this);
                            }
                            if (permission == PermissionEnum.READ_CONTACTS) {
                                showInterstitialAd();
                                ContactActiivty.start(DashboardActivity.this);
                            }
                            if (permission == PermissionEnum.READ_PHONE_STATE) {
                                // Stored, so onResume keeps reminding of the overlay permission
                                // while it is missing.
                                PrefUtils.putBoolean(DashboardActivity.this, "is_phone_state", true);
                                // Settings.canDrawOverlays exists only from API 23. Below that the
                                // overlay step is skipped entirely.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!Settings.canDrawOverlays(DashboardActivity.this)) {
                                        showPermissionDialog();
                                    }
                                }
                            }
                        }
                    }
                })
                .ask(this);
    }

    /**
     * As callLog: the contacts screen opens from requestPermission's callback once access is
     * granted.
     */
    @OnClick(R.id.tvContact)
    public void contactLog() {
        trackEvent("contact");
        requestPermission(PermissionEnum.READ_CONTACTS);
    }

    @OnClick(R.id.tvIso)
    public void iso() {
        trackEvent("address");
        showInterstitialAd();
        IsoActivity.launch(this);
    }

    @OnClick(R.id.tvAddress)
    public void address() {
        trackEvent("address");
        AppUtils.openAppOrMessage(this, "com.technoroid.gps.route.navigation");
    }

    @OnClick(R.id.tvRateUs)
    public void rateUs() {
        trackEvent("messagestatus");
        AppUtils.openAppOrMessage(this, "com.technoroid.status.quotes.messagestatus.video.forwhatsapp");
    }
    @OnClick(R.id.tvSpeedMeter)
    public void speedMeter() {
        trackEvent("speedMeter");
        AppUtils.openAppOrMessage(this, "com.technoroid.gps.speedometer.odometer.tripmeter.hud");
    }

    @OnClick(R.id.tvMoreApp)
    public void moreapp() {
        trackEvent("MoreApp");

        // The Handler is created on the UI thread, so the store search opens on the main thread
        // 200 ms after the tap, once both events have been tracked. If no app can handle the
        // market: link, ActivityNotFoundException is caught and nothing opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Technoroid MobiApps")));

                } catch (ActivityNotFoundException anfe) {
                }
            }
        }, 200);
        trackEvent("More Apps");
    }

    /**
     * Runs when the user comes back from another activity. If overlay drawing is now allowed on
     * API 23+, the inherited dialog is closed if it is still showing; otherwise it stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                if ((dialog != null && dialog.isShowing())) {
                    dialog.dismiss();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super is not called, so back does not finish this activity here; it only calls
     * showAppsDialog.
     */
    @Override
    public void onBackPressed() {
        showAppsDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place first, because mAdView comes from it and the native ad
        // listener looks up its containers in it.
        setContentView(R.layout.activity_dashboard);
        setupAds();
        showFeedbackDialog();
        loadNativeAd();
        // The Privacy Policy link is wired by hand rather than through a binding, and opens
        // DocumentViewerActivity with that title.
        TextView tvPrivacyPolicy = (TextView) findViewById(R.id.tvPrivacyPolicy);
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                DocumentViewerActivity.start(DashboardActivity.this, "Privacy Policy", "");
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's answer to PermissionManager. That is what fires the callback given in
        // requestPermission, so without this line a grant would never open CallLogActivity or
        // ContactActiivty.
        PermissionManager.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stays false until READ_PHONE_STATE is granted once. After that, every return to
        // this screen on API 23+ without overlay permission shows the prompt again.
        if (PrefUtils.getBoolean(this, "is_phone_state", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    showPermissionDialog();
                }
            }
        }
    }

    public void setupAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Visibility is changed only in onAdLoaded, so the banner keeps the layout's initial
        // visibility until an ad actually arrives.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

        });
    }

    @OnClick(R.id.tvTrackNumber)
    public void trackNumber() {
        // The next screen starts at once without waiting for the ad, and the interstitial shows
        // whenever its load finishes, because its listener calls show on load.
        loadInterstitialAd();
        TrackNumberActivity.start(this);
    }

    @OnClick(R.id.tvLocation)
    public void trackNumberMap() {
        loadInterstitialAd();
        TrackNumberMapActivity.start(this);
    }

    /**
     * Lazily creates one InterstitialAd and returns that same instance on every later call, so all
     * taps share one ad object and its most recently set listener.
     */
    private InterstitialAd getFacebookInterstitialAd() {
        if (facebookInterstitialAd == null) {
            facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstitial_id));
            return facebookInterstitialAd;
        } else {
            return facebookInterstitialAd;
        }
    }

    private void loadInterstitialAd() {
        // Each call replaces the listener on the shared instance and then starts a new load. A
        // failed load only logs the SDK's error message.
        getFacebookInterstitialAd().setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                AppLogger.log(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                getFacebookInterstitialAd().show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }


        });
        getFacebookInterstitialAd().loadAd();
    }

    private void loadNativeAd() {
        // Created once per onCreate. The listener below reads this field rather than its ad
        // argument, so the field must already be set before loadAd is called.
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_dashboard_id));
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd != null) {
                    // nativeAd is never null here, since it was assigned before loading. The call
                    // drops any earlier view registration of this ad before the new views are
                    // registered below.
                    nativeAd.unregisterView();
                }
                nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(DashboardActivity.this);
                // Add the ad view to your activity layout
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.layout_native_facebook, nativeAdContainer, false);
                // inflate was called with attach set to false, so the inflated row is added here
                // explicitly. Each successful load appends one more ad row to the container.
                nativeAdContainer.addView(adView);

                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());

                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());


                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);


                // Add the AdChoices icon
                nativeAdMedia.setNativeAd(nativeAd);
                // This container is looked up in the whole activity rather than inside the
                // inflated row, so the first view with that id in the layout receives the
                // AdChoices icon.
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(DashboardActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                // Only the title and the call-to-action button are registered as clickable, while
                // the whole container is registered as the ad view.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Set by loadNativeAd during onCreate and read inside its listener.
     */
    private NativeAd nativeAd;
}
