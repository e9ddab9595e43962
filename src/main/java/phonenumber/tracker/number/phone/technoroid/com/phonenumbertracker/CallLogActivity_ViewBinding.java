/*
 * Binding for CallLogActivity. The super constructor first fills BaseActivity's optional fields.
 * Then the list, title and ad views are bound with required lookups that fail when the id is
 * missing. The back icon is wired to onBack through a debouncing listener that ignores rapid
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

public class CallLogActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CallLogActivity target;

    private View backView;

    public CallLogActivity_ViewBinding(final CallLogActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.rvCallLog = Utils.findRequiredViewAsType(source, R.id.rvCallLog, "field 'rvCallLog'", RecyclerView.class);
        // CallLogActivity declares its own tvTitle, which hides BaseActivity's. That field is set
        // here, while the super constructor sets the base one to the same view.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
        // Kept so the listener's view stays referenced by the binding.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
    }
}
