/*
 * Binding for ContactActiivty. The base binding first sets the toolbar, logo and title fields,
 * which may be null. Required lookups then bind the list, title and ad views and fail when an id
 * is missing. The back icon calls onBack through a debouncing click listener that drops rapid
 * repeat taps.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

public class ContactActiivty_ViewBinding extends BaseActivity_ViewBinding {
    private ContactActiivty target;

    private View backView;

    public ContactActiivty_ViewBinding(final ContactActiivty target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.rvCallLog = Utils.findRequiredViewAsType(source, R.id.rvCallLog, "field 'rvCallLog'", RecyclerView.class);
        // This assigns ContactActiivty's own tvTitle, which hides the base field. The super
        // constructor has already set the base field to the same view.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
        // The back view is kept as a field of this binding.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
    }
}
