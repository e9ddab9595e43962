/*
 * Looks up a phone number typed into a search box, or passed in by the launcher, and shows its
 * details and location on an embedded map. onCreate binds the views, attaches keyboard-action and
 * right-icon touch handlers to edtSearch, and asks for the map. onMapReady tracks the intent's
 * number if one was supplied. trackNumber formats and parses the number, then either shows saved
 * details from the application's database or starts a network lookup. The shared observer saves a
 * successful result and calls showDetails, and the search box stays disabled while a request is in
 * flight.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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

public class TrackNumberMapActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Assigned in onMapReady and used by showDetails to clear the map and draw the marker.
     */
    private GoogleMap googleMap;

    /**
     * Only a launch through start(Context, String) carries phone_number. The plain start(Activity)
     * launch leaves the screen waiting for input in edtSearch.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (getIntent().hasExtra("phone_number")) {
            try {
                trackNumber(getIntent().getStringExtra("phone_number"));
            } catch (NumberParseException e) {
                e.printStackTrace();
                AppUtils.showToast(this, "Invalid number format :)");
            }
        }
    }

    /**
     * These fields are filled by TrackNumberMapActivity_ViewBinding during ButterKnife.bind in
     * onCreate.
     */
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

    @BindView(R.id.llTrack)
    View llTrack;
    @BindView(R.id.llMap)
    View llMap;
    /**
     * Search input: its text is tracked on a keyboard action or a tap on its right-hand icon. It
     * is disabled while a request runs.
     */
    @BindView(R.id.edtSearch)
    EditText edtSearch;

    /**
     * Helper initialised in onCreate, before either search handler or the map callback can parse a
     * number.
     */
    private static PhoneNumberHelper phoneHelper;
    /**
     * Formatted number of the latest lookup, used as the database key and the displayed number.
     * Each new search overwrites it.
     */
    private String currentNumber;
    private MapFragment mapFragment;


    /**
     * Opens an empty search screen. Without the number extra, onMapReady only stores the map.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, TrackNumberMapActivity.class);
        activity.startActivity(i);
    }

    /**
     * Accepts any Context, so FLAG_ACTIVITY_NEW_TASK is set, which Android requires when starting
     * an activity from a non-activity context. The number goes under phone_number, the key
     * onMapReady checks.
     */
    public static void start(Context activity, String number) {
        Intent i = new Intent(activity, TrackNumberMapActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("phone_number", number);
        i.putExtra("isphone_number", true);
        activity.startActivity(i);
    }
    /**
     * Shared by every search on this screen. observeOn in searchNumber delivers all its callbacks
     * on the main thread.
     */
    private Observer<ResponseBody> observer = new Observer<ResponseBody>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Stores the subscription in the inherited disposable field, and a newer search
            // overwrites it.
            disposable = d;
        }

        @Override
        public void onNext(ResponseBody response) {
            // Hidden until a result is shown, so a failed lookup leaves no earlier result behind.
            llTrack.setVisibility(View.GONE);
            llMap.setVisibility(View.GONE);
            try {
                // The body can be read only once, so this copy is used for both logging and
                // parsing.
                String json = response.string();
                AppLogger.log(json);

                // Building a throwaway JSONObject makes non-JSON text throw here and reach the
                // catch below.
                new JSONObject(json);
                Gson gson = new Gson();
                LookupResponse lookupResponse = gson.fromJson(json, LookupResponse.class);

                // Only a response with the error flag false and a non-empty result list is shown,
                // using its first entry. Otherwise the server's message is shown and both panels
                // stay hidden from the step above.
                if (!lookupResponse.error && lookupResponse.result.size() > 0) {
                    llTrack.setVisibility(View.VISIBLE);
                    llMap.setVisibility(View.VISIBLE);
                    NumberDetails numberDetails = lookupResponse.result.get(0);
                    // Saved under currentNumber, so a repeat search for the same number is served
                    // from the database.
                    application.getDatabase().save(numberDetails, currentNumber);
                    showDetails(numberDetails);//Valid number
                } else {
                    AppUtils.showToast(TrackNumberMapActivity.this, lookupResponse.message);
                }
            } catch (Exception e) {

                // Any exception from reading, parsing, saving or drawing ends as a toast, and the
                // panels stay hidden.
                AppUtils.showToast(TrackNumberMapActivity.this, "" + e.getMessage());
            }
        }

        // On failure, both panels and the spinner are hidden and the search box is usable again.
        // RxJava skips onComplete after onError, so the placeholder is left in place.
        @Override
        public void onError(Throwable e) {
            llTrack.setVisibility(View.GONE);
            llMap.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            edtSearch.setEnabled(true);
            AppUtils.showToast(TrackNumberMapActivity.this, "" + e.getMessage());
        }

        // Ends a successful request whatever onNext showed: the placeholder goes, the spinner
        // stops and edtSearch is enabled again.
        @Override
        public void onComplete() {
            tvPlaceholder.setVisibility(View.GONE);
            edtSearch.setEnabled(true);
            progressBar.setVisibility(View.GONE);
        }
    };

    /**
     * With no network, the box stays enabled and only a toast appears. Otherwise input is locked
     * until onError or onComplete, and the request runs on the io scheduler.
     */
    private void searchNumber(String completeNumber, String countryCode) {
        if (AppUtils.isNetworkAvailable(this)) {
            edtSearch.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            currentNumber = completeNumber;
            application.apiClient.service.search(countryCode, completeNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            AppUtils.showToast(this, getString(R.string.internet_connection));
        }
    }

    /**
     * Shows one NumberDetails record from either the network or the database. Concatenating each
     * field with an empty string makes it text, so a null field displays as null.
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
        // If contact permission is granted, the number text is replaced by the value
        // AppUtils.getContactName gives for currentNumber.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

            tvNumber.setText("" + AppUtils.getContactName(this, currentNumber));
        }


        // The logo address is a fixed base path plus the record's images value, loaded
        // asynchronously by Picasso.
        Picasso.with(this).load("https://logo-host.example/storage/logos/" + numberDetails.images).into(ivServiceProvider);
        // Both coordinates must be non-empty. Otherwise the previous search's marker and camera
        // position remain.
        if (AppUtils.isNotEmpty(numberDetails.latitude) && AppUtils.isNotEmpty(numberDetails.longitude)) {
            // Removes the previous search's marker, so only the current number is marked.
            googleMap.clear();

            // String coordinates are parsed here, and a non-numeric value throws
            // NumberFormatException.
            LatLng currentLatLng = new LatLng(Double.parseDouble(numberDetails.latitude), Double.parseDouble(numberDetails.longitude));

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(currentLatLng);
            markerOptions.title("Click here!");
            markerOptions.snippet("Get Address form here");
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_call_location));

            // The info window opens at once, so the title and snippet show without a tap.
            googleMap.addMarker(markerOptions).showInfoWindow();

            googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
            // Tapping the info window builds a geo URI from the tapped marker, for example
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
     * Chooses between saved and remote details. formatNumber runs first, so currentNumber changes
     * even when parseNumber then throws NumberParseException back to the caller. A null formatted
     * number stops with a toast.
     */
    private void trackNumber(String phoneNumber) throws NumberParseException {
        currentNumber = phoneHelper.formatNumber(phoneNumber);
        Phonenumber.PhoneNumber pNumber = phoneHelper.parseNumber(phoneNumber);
        String countryCode = phoneHelper.getRegionCode(pNumber);


        if (currentNumber != null) {

            // Numbers already in the database skip the network. The visibility changes the
            // observer would make are applied here by hand before the stored record is shown.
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
     * Binding runs right after setContentView so the handlers below can reach edtSearch, and the
     * map is requested last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_map_number);
        ButterKnife.bind(this);
        showFeedbackDialog();
        // INVISIBLE hides the details but keeps their layout space until a result is shown.
        llTrack.setVisibility(View.INVISIBLE);
        phoneHelper = PhoneNumberHelper.getInstance();
        phoneHelper.init(getApplicationContext());
        // A keyboard action searches only when the text is longer than two characters, so 12 is
        // ignored and 123 is tracked. Returning false leaves the event to the editor's default
        // handling.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (AppUtils.isNotEmpty(edtSearch.getText().toString()) && edtSearch.length() > 2) {
                    try {
                        trackNumber(edtSearch.getText().toString());
                    } catch (NumberParseException e) {
                        e.printStackTrace();
                        AppUtils.showToast(TrackNumberMapActivity.this, "Invalid number format :)");
                    }
                }
                return false;
            }
        });
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lifting counts, so one press and release on the icon triggers a
                // single search.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Touch on the trailing (right) drawable starts the search
                    if (event.getX() >= edtSearch.getWidth() - edtSearch.getCompoundDrawables()[2].getBounds().width()) {
                        // This branch is reached when the lift lands on the right icon. With a
                        // 600-pixel field and a 48-pixel icon, any x from 552 up qualifies. The
                        // same length rule as the keyboard action applies here.
                        try {
                            if (AppUtils.isNotEmpty(edtSearch.getText().toString()) && edtSearch.length() > 2) {
                                trackNumber(edtSearch.getText().toString());
                            }
                        } catch (NumberParseException e) {
                            e.printStackTrace();
                            AppUtils.showToast(TrackNumberMapActivity.this, "Invalid number format :)");
                        }
                        // Consuming the touch on the icon keeps the EditText from handling it,
                        // whether or not a search ran.
                        return true;
                    }
                }
                // Touches elsewhere, and every action other than a lift, go to the EditText's
                // normal handling.
                return false;
            }
        });
        mapFragment = (MapFragment)
                getFragmentManager().findFragmentById(R.id.map1);
        mapFragment.getMapAsync(this);
    }
}
