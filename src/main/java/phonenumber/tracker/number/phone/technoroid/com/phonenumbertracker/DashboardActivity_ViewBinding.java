/*
 * Binds DashboardActivity's TextViews, two LinearLayouts and banner AdView from the inflated
 * layout, and routes taps on nine views to the matching DashboardActivity handlers. The base
 * binding runs first. Each required lookup throws, with the quoted field or method description, if
 * the id is missing or the view has the wrong type.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

public class DashboardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so the anonymous click listeners below can call back into the same activity the fields
   * were bound to.
   */
  private DashboardActivity target;

  private View trackNumberView;

  private View locationView;

  private View speedMeterView;

  private View callLogView;

  private View contactView;

  private View isoView;

  private View addressView;

  private View rateUsView;

  private View moreAppView;

  /**
   * target is final because each anonymous listener captures it. Every clickable view is fetched
   * once, cast into its field, kept in its own View field, and then given a listener.
   */
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both tvTrackNumber and trackNumber.
    view = Utils.findRequiredView(source, R.id.tvTrackNumber, "field 'tvTrackNumber' and method 'trackNumber'");
    target.tvTrackNumber = Utils.castView(view, R.id.tvTrackNumber, "field 'tvTrackNumber'", TextView.class);
    trackNumberView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap runs trackNumber only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trackNumber();
      }
    });
    // The tap only leads to callLog's permission request; the call log screen itself opens later
    // from the permission callback.
    view = Utils.findRequiredView(source, R.id.tvCallLog, "field 'tvCallLog' and method 'callLog'");
    target.tvCallLog = Utils.castView(view, R.id.tvCallLog, "field 'tvCallLog'", TextView.class);
    callLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'trackNumberMap'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trackNumberMap();
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    // As with tvCallLog, contactLog only starts a permission request.
    view = Utils.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'contactLog'");
    target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.contactLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIso, "field 'tvIso' and method 'iso'");
    target.tvIso = Utils.castView(view, R.id.tvIso, "field 'tvIso'", TextView.class);
    isoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iso();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'address'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.address();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRateUs, "field 'tvRateUs' and method 'rateUs'");
    target.tvRateUs = Utils.castView(view, R.id.tvRateUs, "field 'tvRateUs'", TextView.class);
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rateUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreApp, "field 'tvMoreApp' and method 'moreapp'");
    target.tvMoreApp = Utils.castView(view, R.id.tvMoreApp, "field 'tvMoreApp'", TextView.class);
    moreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreapp();
      }
    });
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    // tvSpeedMeter has no field in DashboardActivity, so it is found only to attach the speedMeter
    // click handler, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.tvSpeedMeter, "method 'speedMeter'");
    speedMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speedMeter();
      }
    });
  }
}
