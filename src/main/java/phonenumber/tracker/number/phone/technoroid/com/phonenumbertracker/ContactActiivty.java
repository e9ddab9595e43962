/*
 * Screen that lists the device's contacts in a RecyclerView, built like the call-log screen. The
 * layout and bound views come through BaseActivity's setContentView. Contacts are read through
 * PhoneDataLoader on an io thread and appended to the list the adapter shows. Selecting a row
 * opens TrackNumberLogActivity with that contact's key, and the back icon finishes the screen.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.adapter.ContactAdapter;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.Label;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppUtils;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PhoneDataLoader;

public class ContactActiivty extends BaseActivity implements ContactAdapter.ContactItemClickListener {
    @BindView(R.id.rvCallLog)
    RecyclerView rvCallLog;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * The adapter renders this exact list, so onItemClick can index it with the adapter's
     * position.
     */
    private ArrayList<Label> contacts;
    private ContactAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ContactActiivty.class));
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The contact's key, not a display name, is what the tracking screen receives.
        TrackNumberLogActivity.start(ContactActiivty.this, contacts.get(postion).key);
    }

    @OnClick(R.id.ivBack)
    void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound inside this call, which is why tvTitle can be used on the following
        // lines.
        setContentView(R.layout.activity_recycler_view);
        showFeedbackDialog();
        tvTitle.setText(getString(R.string.contact));
        setupAdView();
        // The adapter holds this same list, so additions show only once
        // adapter.notifyDataSetChanged() is called.
        contacts = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCallLog.setLayoutManager(manager);
        // The RecyclerView's bounds are treated as independent of how many contacts arrive.
        rvCallLog.setHasFixedSize(true);
        adapter = new ContactAdapter(contacts);
        adapter.setOnItemClickListener(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvCallLog.addItemDecoration(dividerItemDecoration);
        rvCallLog.setAdapter(adapter);
        // Contacts load off the main thread and are delivered back on it for the UI update;
        // a failure is shown and leaves the list empty.
        Observable.fromCallable(() -> PhoneDataLoader.loadContacts(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Label>>() {

                    @Override
                    public void onSubscribe(Disposable subscription) {
                    }


                    // Adds to the existing list and refreshes every row at once.
                    public void addContacts(ArrayList<Label> items) {
                        contacts.addAll(items);
                        adapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onNext(ArrayList<Label> labels) {
                        // Reached at most once, since fromCallable produces one list.
                        addContacts(labels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null exception message shows as "null" because of the string
                        // concatenation.
                        AppUtils.showToast(ContactActiivty.this, "" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The banner becomes visible only in onAdLoaded; the other callbacks do nothing.
     */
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
