/*
 * Connects TrackNumberLogActivity's annotated fields and its back handler to the views of an
 * inflated layout. The constructor lets the base binding run first. It then finds each required
 * view by id and assigns it to the activity's field, and finally routes ivBack clicks to the
 * activity's back method.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

public class TrackNumberLogActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TrackNumberLogActivity target;

    /**
     * The back view is kept in a field after its click listener is attached.
     */
    private View viewBack;

    public TrackNumberLogActivity_ViewBinding(final TrackNumberLogActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type. A layout mismatch therefore shows up at bind time rather than
        // later as a null field.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
        target.tvCarrierName = Utils.findRequiredViewAsType(source, R.id.tvCarrierName, "field 'tvCarrierName'", TextView.class);
        target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tvPlaceholder, "field 'tvPlaceholder'", TextView.class);
        target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tvRegionName, "field 'tvRegionName'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvNumBerType = Utils.findRequiredViewAsType(source, R.id.tvNumBerType, "field 'tvNumBerType'", TextView.class);
        target.ivServiceProvider = Utils.findRequiredViewAsType(source, R.id.ivServiceProvider, "field 'ivServiceProvider'", ImageView.class);
        target.llTrack = Utils.findRequiredView(source, R.id.llTrack, "field 'llTrack'");
        target.llMap = Utils.findRequiredView(source, R.id.llMap, "field 'llMap'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The description names the back method, so a missing ivBack view is reported against the
        // handler it would drive.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
        viewBack = view;
        // DebouncingOnClickListener drops clicks that come too soon after the previous one, so a
        // quick double tap calls back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }
}
