/*
 * Screen that lists the device's call log in a RecyclerView. onCreate sets the layout, which binds
 * the views through BaseActivity, then starts the feedback prompt and the banner ad. It then reads
 * call logs through PhoneDataLoader on a background thread and appends them to the list the
 * adapter shows. Tapping an entry opens TrackNumberLogActivity with that entry's title, and the
 * back icon finishes the screen.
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

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.adapter.CallLogAdapter;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.NumberInfo;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppUtils;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PhoneDataLoader;

public class CallLogActivity extends BaseActivity implements CallLogAdapter.CallLogItemClickListener {
    @BindView(R.id.rvCallLog)
    RecyclerView rvCallLog;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * The same instance the adapter renders, so a position from the adapter indexes this list
     * directly.
     */
    private ArrayList<NumberInfo> callLogs;
    private CallLogAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CallLogActivity.class));
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Passes the tapped entry's title as the number to track.
        TrackNumberLogActivity.start(CallLogActivity.this, callLogs.get(postion).title);
    }

    @OnClick(R.id.ivBack)
    void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity binds views inside this call, so the bound fields are non-null only from
        // here on.
        setContentView(R.layout.activity_recycler_view);
        showFeedbackDialog();
        setupAdView();

        tvTitle.setText(getString(R.string.call_log));

        // The same list instance is handed to the adapter, so items added to callLogs later appear
        // after adapter.notifyDataSetChanged().
        callLogs = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCallLog.setLayoutManager(manager);
        // Tells the RecyclerView its own size does not depend on the adapter's contents.
        rvCallLog.setHasFixedSize(true);
        adapter = new CallLogAdapter(callLogs);
        adapter.setOnItemClickListener(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvCallLog.addItemDecoration(dividerItemDecoration);
        rvCallLog.setAdapter(adapter);
        // Loads on a background scheduler and delivers on the main thread, because the list and
        // adapter are touched in the callback. An error is shown and leaves the list empty.
        Observable.fromCallable(() -> PhoneDataLoader.loadCallLogs(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<NumberInfo>>() {

                    @Override
                    public void onSubscribe(Disposable subscription) {
                    }


                    // Appends rather than replaces, so rows already in the list are kept.
                    public void addCallLogs(ArrayList<NumberInfo> items) {
                        callLogs.addAll(items);
                        adapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onNext(ArrayList<NumberInfo> numberInfos) {
                        // fromCallable emits a single value, so this runs at most once per load.
                        addCallLogs(numberInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The concatenation with "" turns a null message into the text "null"
                        // instead of passing null.
                        AppUtils.showToast(CallLogActivity.this, "" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The banner stays as the layout sets it until an ad loads; a failed load changes nothing.
     */
    public void setupAdView() {
        AdRequest adRequest = new AdRequest.Builder().build();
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
