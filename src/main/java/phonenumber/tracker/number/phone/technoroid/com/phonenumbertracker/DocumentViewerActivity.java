/*
 * Shows a web page in a WebView beneath a toolbar whose title comes from the intent, with a back
 * arrow that finishes the screen. A modal progress dialog covers each page load, appearing when a
 * load starts and closing when it finishes. The base context is wrapped by Calligraphy so its font
 * settings apply to inflated views.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DocumentViewerActivity extends AppCompatActivity {

    /**
     * Needs an Activity rather than a plain Context, because the intent is started without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Activity activity, String title, String id) {
        Intent i = new Intent(activity, DocumentViewerActivity.class);
        i.putExtra("title", title);
        i.putExtra("id", id);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_viewer);
        // setupToolbar looks up views, so it must run after setContentView.
        setupToolbar(getIntent().getStringExtra("title"));

        WebView wv = (WebView) findViewById(R.id.webView1);
        wv.getSettings().setAllowFileAccess(true);
        wv.loadUrl("http://www.app-docs.example/terms.html");
        // The dialog is shown before the WebViewClient is attached, so the first load is covered
        // even if onPageStarted for it fires before the client is set.
        final ProgressDialog pd = ProgressDialog.show(this, "", "Please wait...", true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                pd.dismiss();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Shows the same dialog again for every later page, including links followed
                // inside the view.
                pd.show();
                super.onPageStarted(view, url, favicon);
            }

            // Loads clicked links in this same WebView instead of handing them to an external
            // browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
    }

    void setupToolbar(String title) {
        titleView = (TextView) findViewById(R.id.tvTitle);
        ((ImageView)findViewById(R.id.ivBack)).setVisibility(View.VISIBLE);
        ((ImageView)findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        titleView.setText(title);
    }
    private TextView titleView;

    /**
     * Wrapping here, before onCreate, is what lets Calligraphy's font settings reach the views
     * inflated later.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
