/*
 * Wires the terms screen's views: it binds tvReadMore and attaches debouncing click listeners that
 * forward taps on the read-more text and the getting-started button to onReadMore and
 * onBtnGettingClick. The superclass constructor runs first, so the base activity's bindings are in
 * place before these.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

public class TermsPolicyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TermsPolicyActivity target;

  private View gettingView;

  private View readMoreView;

  public TermsPolicyActivity_ViewBinding(final TermsPolicyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvReadMore, "field 'tvReadMore' and method 'onReadMore'");
    target.tvReadMore = Utils.castView(view, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
    readMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadMore();
      }
    });
    // The button gets only a listener and no field; its view is kept in gettingView.
    view = Utils.findRequiredView(source, R.id.btnGetting, "method 'onBtnGettingClick'");
    gettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGettingClick();
      }
    });
  }
}
