/*
 * Fills a call-log row holder's three text views from its row view when ButterKnife.bind runs in
 * the holder's constructor, and sets them back to null on unbind. A required view that is missing
 * from the layout throws during construction, so the fields are never left null.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

public class CallLogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CallLogAdapter.MyViewHolder target;

  public CallLogAdapter$MyViewHolder_ViewBinding(CallLogAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCallTypE = Utils.findRequiredViewAsType(source, R.id.tvCallTypE, "field 'tvCallTypE'", TextView.class);
  }

  @Override
  public void unbind() {
    CallLogAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvName = null;
    target.tvCallTypE = null;
  }
}
