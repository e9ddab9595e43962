package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

/**
 * Binds only the banner ad; the other views on this screen are looked up by hand in initViews.
 */
public class IsoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IsoActivity target;

  public IsoActivity_ViewBinding(IsoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }
}
