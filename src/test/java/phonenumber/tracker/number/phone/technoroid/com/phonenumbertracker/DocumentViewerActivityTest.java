/*
 * Checks that the terms and privacy pages open in the document viewer from the terms screen and
 * the dashboard. Both paths use one helper that builds the viewer from the started intent,
 * compares its title and loaded page, and confirms that back finishes it.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The terms and privacy pages, opened from the terms screen and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DocumentViewerActivityTest {

    /** Opens the page that the tap started, checks its title and page, and closes it. */
    private static void assertPageOpened(Activity from, String title) {
        // The viewer is built from the intent the source screen started, so its extras decide
        // title and page.
        Intent intent = shadowOf(from).getNextStartedActivity();
        DocumentViewerActivity page =
                Robolectric.buildActivity(DocumentViewerActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // Both entries are expected to load the same page address.
        assertEquals("http://www.app-docs.example/terms.html",
                shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        // The back icon must finish the viewer.
        page.findViewById(R.id.ivBack).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void readMoreOpensTheTerms() {
        TermsPolicyActivity terms =
                Robolectric.buildActivity(TermsPolicyActivity.class).setup().get();
        Spanned readMore = (Spanned) terms.tvReadMore.getText();
        // The read-more text must carry exactly one underline span.
        assertEquals(1, readMore.getSpans(0, readMore.length(), UnderlineSpan.class).length);
        terms.tvReadMore.performClick();
        // ButterKnife's debouncing listener turns clicks back on from the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertPageOpened(terms, "Terms and condition");
    }

    @Test
    public void privacyEntryOpensThePrivacyPolicy() {
        DashboardActivity dashboard =
                Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The privacy entry needs no looper idle before the started intent is read.
        dashboard.findViewById(R.id.tvPrivacyPolicy).performClick();
        assertPageOpened(dashboard, "Privacy Policy");
    }
}
