/*
 * Country picker. It fetches the country list from the app's API client, parses the body as JSON
 * into a LegacyLookupResponse and fills the adapter's list. Choosing a country stores a flag and
 * the country code in preferences, opens the dashboard and finishes. The request's subscription is
 * kept in BaseActivity's disposable, so onDestroy disposes it. The progress bar is hidden on
 * completion, on error, and when there is no network.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.adapter.CountryAdapter;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.LegacyLookupResponse;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.Link;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppContextProvider;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppLogger;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppUtils;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PrefUtils;

public class CountryActivity extends BaseActivity implements CountryAdapter.CountryItemClickListener {
    @BindView(R.id.rvCountry)
    RecyclerView rvCountry;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Shared with the adapter; handleResponse appends to it and onItemClick indexes it by the
     * adapter's position.
     */
    ArrayList<Link> countries;
    private CountryAdapter adapter;

    /**
     * NEW_TASK allows starting from any Context, not only an Activity. CLEAR_TOP drops activities
     * above an existing instance of this screen in its task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CountryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void loadCountries() {
        // Without internet a message is shown and the progress bar hidden, as no request is
        // made.
        if (AppUtils.isNetworkAvailable(this)) {
            // The request runs on an io thread and reports on the main thread, because the
            // observer updates views.
            application.apiClient.service.getCountries()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(countryObserver);
        } else {
            AppUtils.showToast(this, getString(R.string.internet_connection));
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Created with the activity and reused by each loadCountries call.
     */
    private Observer<ResponseBody> countryObserver = new Observer<ResponseBody>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Stored so BaseActivity.onDestroy can dispose the request.
            disposable = d;
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            // The API returns a raw body, so parsing is done by hand in handleResponse.
            handleResponse(responseBody);
        }

        @Override
        public void onError(Throwable e) {
            progressBar.setVisibility(View.GONE);
            AppUtils.showToast(CountryActivity.this, "" + e.getMessage());
        }

        @Override
        public void onComplete() {

            progressBar.setVisibility(View.GONE);
        }
    };

    @Override
    public void onItemClick(View view, int postion) {
        Link country = countries.get(postion);
        // Both preferences are written before the dashboard starts. The stored code is the chosen
        // Link's text.
        PrefUtils.putBoolean(this, "is_country", true);
        PrefUtils.putString(this, AppContextProvider.COUNTRY_CODE, country.text);
        DashboardActivity.launch(CountryActivity.this);
        // Removes the picker from the back stack after a choice.
        finish();
    }

    private void handleResponse(ResponseBody responseBody) {
        try {
            // Reads the whole body into a string, which can be done only once per body.
            String response = responseBody.string();
            AppLogger.log(response);
            // Fails with an exception when the response is not valid JSON
            new JSONObject(response);
            Gson gson = new Gson();
            // Gson maps the same text onto the response model after the JSONObject check has
            // passed.
            LegacyLookupResponse lookupResponse = gson.fromJson(response, LegacyLookupResponse.class);
            // The list fills only when error is false and result is non-empty. For example, error
            // false with an empty result shows the server's message instead. A null result throws
            // inside the try and is shown by the catch.
            if (!lookupResponse.error && lookupResponse.result.size() > 0) {
                countries.addAll(lookupResponse.result);
                adapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(this, lookupResponse.message);
            }

        } catch (Exception e) {
            // Covers read, JSON and Gson failures and null fields alike, each shown as a toast
            // with the exception message.
            AppUtils.showToast(this, "" + e.getMessage());

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        // The views were already bound by BaseActivity's setContentView; this binds them to the
        // same views again.
        ButterKnife.bind(this);
        showFeedbackDialog();
        tvTitle.setText(getString(R.string.country));
        countries = new ArrayList<>();
        adapter = new CountryAdapter(countries);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvCountry.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCountry.setLayoutManager(manager);
        rvCountry.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The load starts only after the adapter is attached, so the first response has somewhere
        // to render.
        loadCountries();
        setupAdView();
    }

    public void setupAdView() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }
}
