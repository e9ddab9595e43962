/*
 * Looks up a phone number typed into the search field and shows its carrier, country, region, city
 * and number type. The keyboard action or a tap on the field's right-hand icon starts a search,
 * once the text passes AppUtils.isValidNumber and has at least three characters; it shows an
 * interstitial ad and calls searchNumber. searchNumber formats and parses the number, then shows
 * the stored database record if one exists, or else calls trackNumber. trackNumber sends a search
 * request off the main thread and hands the body to responseObserver, which saves the first result
 * under phoneNumber and displays it; onComplete and onError both re-enable the field and hide the
 * progress bar. A native ad is loaded on create and destroyed with the activity.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.helper.PhoneNumberHelper;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.LookupResponse;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.NumberDetails;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppLogger;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppUtils;

public class TrackNumberActivity extends BaseActivity {

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.tvNumber)
    TextView tvNumber;

    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;

    @BindView(R.id.tvCarrierName)
    TextView tvCarrierName;

    @BindView(R.id.tvPlaceholder)
    TextView tvPlaceholder;

    @BindView(R.id.tvRegionName)
    TextView tvRegionName;

    @BindView(R.id.tvCountryName)
    TextView tvCountryName;

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.tvNumBerType)
    TextView tvNumBerType;

    @BindView(R.id.ivServiceProvider)
    ImageView ivServiceProvider;

    @BindView(R.id.llTrack)
    View llTrack;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Number helper, set up with the application context in onCreate before any search can run.
     */
    private PhoneNumberHelper trackerManager;

    /**
     * Formatted number of the current search: searchNumber and trackNumber set it, onResponse
     * saves the result under it, and showTrackInfo displays it.
     */
    private String phoneNumber;

    private NativeAd nativeAd;


    public static void start(Activity context) {
        context.startActivity(new Intent(context, TrackNumberActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_track_number);
        ButterKnife.bind(this);
        showFeedbackDialog();

        // INVISIBLE rather than GONE keeps the result area's space in the layout until a search
        // shows it.
        llTrack.setVisibility(View.INVISIBLE);

        trackerManager = PhoneNumberHelper.getInstance();
        trackerManager.init(getApplicationContext());

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Needs more than two characters, so "12" is ignored even if it passes the format
                // check. Returning false lets the field's default handling of the action go on.
                if (AppUtils.isValidNumber(edtSearch.getText().toString()) && edtSearch.length() > 2) {
                    try {
                        showInterstitialAd();
                        searchNumber(edtSearch.getText().toString());
                    } catch (NumberParseException e) {
                        e.printStackTrace();
                        AppUtils.showToast(TrackNumberActivity.this, "Invalid number format :)");
                    }
                }
                return false;
            }
        });

        // A tap on the right-hand drawable of the search field starts the search
        edtSearch.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;

                // Only the finger lift is tested, so a press that ends over the icon counts as a
                // tap on it.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // getX and the width are both relative to the field, so the hit area is the
                    // icon's wherever the field is laid out.
                    if(event.getX() >= (edtSearch.getWidth() - edtSearch.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // For example, a 600-pixel-wide field with a 48-pixel-wide icon treats
                        // releases at x of 552 or more as icon taps.
                        try {
                            if (AppUtils.isValidNumber(edtSearch.getText().toString()) && edtSearch.length() > 2) {
                                showInterstitialAd();
                                searchNumber(edtSearch.getText().toString());
                            }
                        } catch (NumberParseException e) {
                            e.printStackTrace();
                            AppUtils.showToast(TrackNumberActivity.this, "Invalid number format :)");
                        }
                        // Consuming the release keeps the field from handling it as an ordinary
                        // tap.
                        return true;
                    }
                }
                return false;
            }
        });

        loadNativeAd();
    }

    /**
     * Receives the search response on the main thread, as trackNumber's observeOn arranges, so it
     * can update views directly.
     */
    private Observer<ResponseBody> responseObserver = new Observer<ResponseBody>() {
        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onError(Throwable e) {
            // Hides the result area and restores the field here, because onComplete does not run
            // after an error.
            llTrack.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            edtSearch.setEnabled(true);
            AppUtils.showToast(TrackNumberActivity.this, "" + e.getMessage());
        }

        @Override
        public void onNext(ResponseBody resp) {
            onResponse(resp);
        }

        public void onResponse(ResponseBody resp) {

            // Hidden until a result is shown, so a failed lookup leaves no earlier result behind.
            llTrack.setVisibility(View.GONE);
            try {
                String json = resp.string();
                AppLogger.log(json);
                // Building a JSONObject first throws for a body that is not a JSON object, and the
                // catch below turns that into a toast before Gson is reached.
                new JSONObject(json);
                LookupResponse data = new Gson().fromJson(json, LookupResponse.class);

                // Only the first entry of result is saved and shown; an error flag or an empty
                // list shows the response's message instead.
                if (!data.error && data.result.size() > 0) {
                    llTrack.setVisibility(View.VISIBLE);

                    NumberDetails details = data.result.get(0);
                    // Saved under the formatted number, which is the key searchNumber checks on
                    // the next lookup of the same number.
                    application.getDatabase().save(details, phoneNumber);
                    showTrackInfo(details);

                } else {
                    AppUtils.showToast(TrackNumberActivity.this, data.message);
                }
            } catch (Exception e) {
                // Any exception from reading, parsing or saving ends here as a toast with its
                // message, including a null result list.
                AppUtils.showToast(TrackNumberActivity.this, e.getMessage() + "");
            }
        }

        @Override
        public void onComplete() {
            // The placeholder is hidden only on completion; onError leaves it showing.
            tvPlaceholder.setVisibility(View.GONE);
            edtSearch.setEnabled(true);
            progressBar.setVisibility(View.GONE);
        }
    };

    private void trackNumber(String phoneNumber, String regionCode) {
        // Without a connection, nothing is disabled or sent; only a toast is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            // The field stays disabled until the observer's onComplete or onError runs, which
            // blocks a second search while one is in flight.
            edtSearch.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);

            // Stored again so onResponse saves the result under the number that was sent.
            this.phoneNumber = phoneNumber;

            // The request runs on the IO scheduler, and its result is delivered on the main
            // thread.
            application.apiClient.service.search(regionCode, phoneNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseObserver);
        } else {
            AppUtils.showToast(TrackNumberActivity.this, getString(R.string.internet_connection));
        }
    }

    private void showTrackInfo(NumberDetails details) {
        // Appending an empty string turns each value into text, so a null field shows as the word
        // null.
        tvCarrierName.setText(details.carrierName + "");
        tvCountryName.setText(details.countryName + "");
        tvCity.setText(details.city + "");
        tvCountryCode.setText(details.countryCode + "");
        tvNumber.setText(phoneNumber + "");
        // With contacts permission, the number line is replaced by AppUtils.getContactName for the
        // number; without it, the formatted number stays.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            tvNumber.setText(AppUtils.getContactName(this, phoneNumber) + "");
        }

        tvNumBerType.setText(details.numberType + "");
        tvRegionName.setText(details.regionName + "");
        tvNumBerType.setText(details.numberType + "");
        // The carrier logo is loaded asynchronously from a fixed base path with details.logo
        // appended.
        Picasso.with(this)
                .load("https://numbers.example/storage/logos/" + details.logo)
                .into(ivServiceProvider);
    }

    private void searchNumber(String phoneNumber) throws NumberParseException {
        // The field gets the formatted number, while the parameter of the same name still holds
        // the raw text, so parseNumber and getRegionCode work from what the user typed.
        this.phoneNumber = trackerManager.formatNumber(phoneNumber);


        Phonenumber.PhoneNumber number = trackerManager.parseNumber(phoneNumber);
        String regionCode = trackerManager.getRegionCode(number);
        // A null formatted number is rejected with a toast, even after parsing above has
        // succeeded.
        if (this.phoneNumber != null) {

            // A number already in the database is shown from there, with no network request and no
            // change to the field's enabled state.
            if (!application.getDatabase().exists(this.phoneNumber)) {
                trackNumber(this.phoneNumber, regionCode);
            } else {
                tvPlaceholder.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                llTrack.setVisibility(View.VISIBLE);
                NumberDetails details = application.getDatabase().load(this.phoneNumber);
                showTrackInfo(details);
            }
        } else {
            AppUtils.showToast(this, "Invalid number format :)");
        }
    }

    private void loadNativeAd() {
        final LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.nativeAdContainer);
        final LinearLayout nativeAdUnit = (LinearLayout) findViewById(R.id.native_ad_unit);
        LinearLayout header = (LinearLayout) findViewById(R.id.ll_header);
        final ImageView adIcon = (ImageView) findViewById(R.id.native_ad_icon);
        final TextView adTitle = (TextView) findViewById(R.id.native_ad_title);
        final TextView adSponsoredLabel = (TextView) findViewById(R.id.sponsored_label);
        final LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        final MediaView adMedia = (MediaView) findViewById(R.id.native_ad_media);
        final TextView adSocialContext = (TextView) findViewById(R.id.native_ad_social_context);
        final TextView adBody = (TextView) findViewById(R.id.native_ad_body);
        final Button adCallToAction = (Button) findViewById(R.id.native_ad_call_to_action);

        nativeAd = new NativeAd(this, getString(R.string.facebook_trace_number_native_id));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The ad unit becomes visible only once an ad has loaded; on error it is left as
                // it was, and the message is only logged.
                nativeAdUnit.setVisibility(View.VISIBLE);
                adTitle.setText(nativeAd.getAdTitle());
                adSocialContext.setText(nativeAd.getAdSocialContext());
                adBody.setText(nativeAd.getAdBody());
                adCallToAction.setText(nativeAd.getAdCallToAction());

                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);

                adMedia.setNativeAd(nativeAd);

                AdChoicesView adChoicesView = new AdChoicesView(TrackNumberActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Only the title and the call-to-action button respond to clicks on the ad.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adTitle);
                clickableViews.add(adCallToAction);
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AppLogger.log("error" + "\n" + adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Registers the test device from resources before loading, so that device is served test
        // ads.
        AdSettings.addTestDevice(getString(R.string.facebook_device_test_id));
        nativeAd.loadAd();
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad before the activity's own teardown; nativeAd is set in onCreate through
        // loadNativeAd.
        nativeAd.destroy();
        super.onDestroy();
    }
}
