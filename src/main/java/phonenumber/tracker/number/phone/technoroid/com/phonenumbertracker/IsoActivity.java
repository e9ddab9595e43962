/*
 * Lets the user pick a country from a dialog and shows its name, ISO code, dial code and flag,
 * alongside a banner and a native ad. onCreate sets the layout, then initViews finds the views,
 * builds the picker from a reversed country list and starts the native ad load. setupCountryPicker
 * then attaches the selection and button listeners and calls getSimCountry. onDestroy releases
 * both ads.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;
import com.vallevik.Country;
import com.vallevik.CountryPickerDialog;
import com.vallevik.OnCountrySelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IsoActivity extends BaseActivity {
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Created in initViews and shown from the picker button; it stays null until initViews runs.
     */
    private CountryPickerDialog countryPicker;
    private Button countryPickerButton;

    /**
     * These four views are found by initViews and filled in by the picker's selection listener.
     */
    private TextView countryNameView;
    private TextView countryIsoView;
    private TextView dialCodeView;
    private ImageView flagView;

    private NativeAd nativeAd;

    public static void launch(Activity context) {
        Intent i = new Intent(context, IsoActivity.class);
        context.startActivity(i);
    }

    /**
     * Must run after initViews, which creates the picker and finds the views used here.
     */
    private void setupCountryPicker() {
        // A selection writes all four fields at once and then closes the dialog, so the user gets
        // the result without another tap.
        countryPicker.setPickListener(new OnCountrySelectedListener() {
            @Override
            public void onCountrySelected(String name, String code, String dialCode, int flagDrawableResID) {

                countryNameView.setText(name);
                countryIsoView.setText(code);
                dialCodeView.setText(dialCode);
                flagView.setImageResource(flagDrawableResID);
                countryPicker.dismiss();
            }
        });

        countryPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag names the dialog fragment inside the support fragment manager.
                countryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
            }
        });
        getSimCountry();
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.iso_code));
        countryNameView = (TextView) findViewById(R.id.selected_country_name_text_view);
        countryIsoView = (TextView) findViewById(R.id.selected_country_iso_text_view);
        dialCodeView = (TextView) findViewById(R.id.selected_country_dial_code_text_view);
        countryPickerButton = (Button) findViewById(R.id.country_picker_button);
        flagView = (ImageView) findViewById(R.id.selected_country_flag_image_view);

        countryPicker = CountryPickerDialog.newInstance("Select Country");
        List<Country> countries = Country.getAllCountries();
        // Collections.reverse works in place, so the list returned by getAllCountries is itself
        // reordered before the picker receives it.
        Collections.reverse(countries);
        countryPicker.setCountries(countries);
        // The native ad needs views from the layout, so it starts only after setContentView and
        // the lookups above.
        loadNativeAd();
    }

    private void loadNativeAd() {
        // Every ad view comes from the activity layout, and the lookups happen before the load, so
        // the listener below uses these captured locals.
        LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.nativeAdContainer);

        LinearLayout nativeAdUnit = (LinearLayout) findViewById(R.id.native_ad_unit);
        LinearLayout ll_header = (LinearLayout) findViewById(R.id.ll_header);
        ImageView nativeAdIcon = (ImageView) findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) findViewById(R.id.native_ad_title);
        TextView sponsoredLabel = (TextView) findViewById(R.id.sponsored_label);
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        MediaView nativeAdMedia = (MediaView) findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) findViewById(R.id.native_ad_call_to_action);
        // Create a native ad request
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_iso_id));

        // The listener fills the views only on a successful load. On an error nothing runs, and
        // native_ad_unit keeps whatever visibility the layout gives it.
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdUnit.setVisibility(View.VISIBLE);
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);
                AdChoicesView adChoicesView = new AdChoicesView(IsoActivity.this, nativeAd, true);
                // Each successful load adds another AdChoicesView to the container.
                adChoicesContainer.addView(adChoicesView);
                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registers the whole container as the ad view but makes only the title and the
                // call-to-action button clickable.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });

        // Set a test device to get test ads on the device
        AdSettings.addTestDevice(getString(R.string.facebook_device_test_id));

        // Initiate a request to load an ad
        nativeAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_iso);
        // initViews must run before setupCountryPicker, because that method uses the picker and
        // views that initViews creates.
        initViews();
        setupCountryPicker();
        showInterstitialAd();
        setupAds();
        showFeedbackDialog();

    }

    @Override
    protected void onDestroy() {
        // nativeAd was created during onCreate, so it is non-null here. Both ads are destroyed
        // before super.onDestroy.
        nativeAd.destroy();
        mAdView.destroy();
        super.onDestroy();
    }

    public void setupAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Visibility changes only in onAdLoaded, so the banner keeps the layout's initial
        // visibility until an ad loads.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

        });
    }
}
