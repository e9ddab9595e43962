/*
 * Shows the terms screen, where the read-more text is underlined and opens the document viewer.
 * The getting-started button records acceptance in the is_p_p preference and then routes onward.
 * If a country is already stored, it goes to the dashboard. If getSimCountry() finds one, it
 * stores that country and goes to the dashboard; otherwise it opens the country picker. The screen
 * finishes in every case.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppContextProvider;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PrefUtils;

public class TermsPolicyActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, TermsPolicyActivity.class));
    }

    @BindView(R.id.tvReadMore)
    TextView tvReadMore;

    @OnClick(R.id.btnGetting)
    void onBtnGettingClick() {
        // Set before routing, so the splash screen's is_p_p check skips this screen on later
        // launches.
        PrefUtils.putBoolean(this, "is_p_p", true);

        // Same routing order as the splash screen: stored country first, then getSimCountry(),
        // then the manual picker.
        if (PrefUtils.getBoolean(this, "is_country", false)) {
            DashboardActivity.launch(this);
        } else if(getSimCountry() != null) {
            // getSimCountry() is called again here, so the null check above only covers this call
            // if both calls return the same value.
            PrefUtils.putString(this, AppContextProvider.COUNTRY_CODE, getSimCountry().getCode());
            PrefUtils.putBoolean(this, "is_country", true);
            DashboardActivity.launch(this);
        } else {
            CountryActivity.start(this);
        }
        // Runs after whichever screen was started, so this one leaves the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_policy);
        ButterKnife.bind(this);

        SpannableString mySpannableString = new SpannableString(tvReadMore.getText().toString());
        // The span covers the full text, from 0 to its length, with no flags.
        mySpannableString.setSpan(new UnderlineSpan(), 0, mySpannableString.length(), 0);
        tvReadMore.setText(mySpannableString);
    }

    @OnClick(R.id.tvReadMore)
    public void onReadMore() {
        DocumentViewerActivity.start(this, "Terms and condition", "");
    }
}
