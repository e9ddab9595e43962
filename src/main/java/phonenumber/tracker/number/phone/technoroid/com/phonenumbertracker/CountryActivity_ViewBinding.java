/*
 * Copies four views from the inflated layout into CountryActivity's fields after the base binding
 * has run: the progress bar, the country RecyclerView, the title and the banner AdView. Each
 * lookup throws if its id is missing from the layout or the view there has another type.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

public class CountryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CountryActivity target;

  public CountryActivity_ViewBinding(CountryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rvCountry, "field 'rvCountry'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }
}
