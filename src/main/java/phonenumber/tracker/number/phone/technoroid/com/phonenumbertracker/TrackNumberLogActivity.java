/*
 * Shows lookup details for one phone number passed in by the launching screen, once the embedded
 * map is ready. onCreate binds the views, stores the number extra and asks for the map
 * asynchronously. onMapReady then calls trackNumber, which formats the number and either loads
 * saved details from the application's database or sends a network lookup. The response reaches
 * the shared observer on the main thread, where it is saved under the formatted number and handed
 * to showDetails. showDetails fills the text views, loads a carrier logo and places a single
 * marker, so it relies on googleMap already being set.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.helper.PhoneNumberHelper;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.LookupResponse;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.NumberDetails;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppLogger;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppUtils;

public class TrackNumberLogActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Set only in onMapReady and used directly by showDetails to clear the map and draw the
     * marker.
     */
    private GoogleMap googleMap;

    /**
     * The map callback is the only place the lookup starts, so the intent's number is never
     * tracked before googleMap has been stored.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        try {
            trackNumber(phoneNumberExtra);
        } catch (NumberParseException e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Invalid number format :)");
        }
    }

    @BindView(R.id.ivServiceProvider)
    ImageView ivServiceProvider;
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

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Details container: made INVISIBLE in onCreate and VISIBLE only when a result is shown.
     */
    @BindView(R.id.llTrack)
    View llTrack;
    @BindView(R.id.llMap)
    View llMap;

    /**
     * Helper from PhoneNumberHelper.getInstance, initialised in onCreate before any number is
     * parsed.
     */
    private static PhoneNumberHelper phoneHelper;
    /**
     * Formatted number of the latest lookup. It is the database key when saving and the text first
     * placed in tvNumber.
     */
    private String currentNumber;
    private MapFragment mapFragment;
    /**
     * Raw number from the launching intent, read in onCreate and handed to trackNumber once the
     * map is ready.
     */
    private String phoneNumberExtra;

    /**
     * Puts the number under the phone_number extra, the same key onCreate reads back.
     */
    public static void start(Activity activity, String number) {
        Intent i = new Intent(activity, TrackNumberLogActivity.class);
        i.putExtra("phone_number", number);
        activity.startActivity(i);
    }


    /**
     * Receives the lookup response. searchNumber subscribes with observeOn on the main thread, so
     * every callback here may touch views.
     */
    private Observer<ResponseBody> observer = new Observer<ResponseBody>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Keeps the subscription in the inherited disposable field.
            disposable = d;
        }

        @Override
        public void onNext(ResponseBody response) {
            try {
                // The body can be read only once, so the text is kept here for both logging and
                // parsing.
                String json = response.string();
                AppLogger.log(json);

                // Building a throwaway JSONObject makes non-JSON text throw here, so it reaches
                // the catch below before Gson sees it.
                new JSONObject(json);
                Gson gson = new Gson();
                LookupResponse lookupResponse = gson.fromJson(json, LookupResponse.class);

                // Only a response with the error flag false and at least one result is shown, and
                // only its first entry is used. An error flag or an empty list shows the server's
                // message instead.
                if (!lookupResponse.error && lookupResponse.result.size() > 0) {
                    llTrack.setVisibility(View.VISIBLE);
                    llMap.setVisibility(View.VISIBLE);
                    NumberDetails numberDetails = lookupResponse.result.get(0);
                    // Saving under currentNumber lets the next trackNumber for the same number
                    // take the database path and skip the network.
                    application.getDatabase().save(numberDetails, currentNumber);
                    showDetails(numberDetails);//Valid number
                } else {
                    AppUtils.showToast(TrackNumberLogActivity.this, lookupResponse.message);
                }
            } catch (Exception e) {

                // Any exception from reading, parsing, saving or drawing ends here as a toast of
                // its message. Concatenating with an empty string turns a null message into text.
                AppUtils.showToast(TrackNumberLogActivity.this, "" + e.getMessage());
            }
        }

        // On a network or HTTP failure, the details and spinner are hidden and the error text is
        // shown. RxJava does not call onComplete after onError, so the placeholder stays visible.
        @Override
        public void onError(Throwable e) {
            llTrack.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            AppUtils.showToast(TrackNumberLogActivity.this, "" + e.getMessage());
        }

        // Ends a finished request whatever onNext decided: the placeholder is removed and the
        // spinner stops.
        @Override
        public void onComplete() {
            tvPlaceholder.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    };

    /**
     * With no network, the spinner never appears and only a toast is shown. countryCode is the
     * region code that trackNumber derived from the parsed number.
     */
    private void searchNumber(String completeNumber, String countryCode) {
        if (AppUtils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);
            currentNumber = completeNumber;
            // The request runs on the io scheduler, and its callbacks come back on the main thread
            // to the shared observer.
            application.apiClient.service.search(countryCode, completeNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            AppUtils.showToast(this, getString(R.string.internet_connection));
        }
    }

    /**
     * Fills the screen from one NumberDetails record, whether it came from the network or the
     * database. Concatenating each field with an empty string makes it text, so a null field shows
     * as the word null.
     */
    private void showDetails(NumberDetails numberDetails) {
        tvCarrierName.setText("" + numberDetails.carrierName);
        tvCountryName.setText("" + numberDetails.countryCode);
        tvCity.setText("" + numberDetails.city);
        tvCountryCode.setText("" + numberDetails.countryCallingCode);
        tvNumBerType.setText("" + numberDetails.numberType);
        tvRegionName.setText("" + numberDetails.regionName);
        tvNumBerType.setText("" + numberDetails.numberType);
        tvNumber.setText(currentNumber);
        // If contact permission is granted, the formatted number just set is replaced by whatever
        // AppUtils.getContactName returns for it.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

            tvNumber.setText("" + AppUtils.getContactName(this, currentNumber));
        }


        // The logo address is a fixed base path followed by the record's images value, and Picasso
        // loads it into ivServiceProvider asynchronously.
        Picasso.with(this).load("https://logo-host.example/storage/logos/" + numberDetails.images).into(ivServiceProvider);
        // The map changes only when both coordinates are non-empty. Otherwise any earlier marker
        // and camera position stay as they were.
        if (AppUtils.isNotEmpty(numberDetails.latitude) && AppUtils.isNotEmpty(numberDetails.longitude)) {
            // Clearing first leaves exactly one marker, for the current number.
            googleMap.clear();

            // Coordinates arrive as strings, and text that is not a number makes parseDouble throw
            // NumberFormatException.
            LatLng currentLatLng = new LatLng(Double.parseDouble(numberDetails.latitude), Double.parseDouble(numberDetails.longitude));

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(currentLatLng);
            markerOptions.title("Click here!");
            markerOptions.snippet("Get Address form here");
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_call_location));

            // Opening the info window at once shows the title and snippet without a tap.
            googleMap.addMarker(markerOptions).showInfoWindow();

            googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
            // A tap on the info window builds a geo URI from the tapped marker, for example
            // latitude 12.5 and longitude 77.25 give geo:12.5,77.25. It then opens that URI in the
            // maps app package named below.
            googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {

                    Uri gmmIntentUri = Uri.parse("geo:" + marker.getPosition().latitude + "," + marker.getPosition().longitude);

                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                    mapIntent.setPackage("com.google.android.apps.maps");

                    startActivity(mapIntent);
                }
            });
        }
    }

    /**
     * Chooses between saved and remote details. formatNumber runs before parseNumber, so
     * currentNumber is already replaced if parseNumber throws NumberParseException back to the
     * caller. A null from formatNumber ends in a toast and no lookup.
     */
    private void trackNumber(String phoneNumber) throws NumberParseException {
        currentNumber = phoneHelper.formatNumber(phoneNumber);
        Phonenumber.PhoneNumber pNumber = phoneHelper.parseNumber(phoneNumber);
        String countryCode = phoneHelper.getRegionCode(pNumber);


        if (currentNumber != null) {

            // A saved number is shown without a request. The visibility changes the observer would
            // make are therefore done here by hand.
            if (!application.getDatabase().exists(currentNumber)) {
                searchNumber(currentNumber, countryCode);
            } else {
                tvPlaceholder.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                llTrack.setVisibility(View.VISIBLE);
                llMap.setVisibility(View.VISIBLE);
                NumberDetails numberDetails = application.getDatabase().load(currentNumber);
                showDetails(numberDetails);
            }
        } else {
            AppUtils.showToast(this, "Invalid number format :)");
        }
    }

    /**
     * The generated binding calls this when ivBack is clicked, and it closes the screen.
     */
    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }


    /**
     * setContentView must come before ButterKnife.bind so the bound views exist. The map request
     * comes last, and its callback starts the lookup with the phoneNumberExtra read here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_log_number);
        showFeedbackDialog();
        phoneNumberExtra = getIntent().getStringExtra("phone_number");
        ButterKnife.bind(this);
        // INVISIBLE hides the details while keeping their layout space until a result arrives.
        llTrack.setVisibility(View.INVISIBLE);
        phoneHelper = PhoneNumberHelper.getInstance();
        phoneHelper.init(getApplicationContext());

        mapFragment = (MapFragment)
                getFragmentManager().findFragmentById(R.id.map1);
        mapFragment.getMapAsync(this);
    }
}
