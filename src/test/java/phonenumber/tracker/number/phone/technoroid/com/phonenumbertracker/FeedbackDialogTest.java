/*
 * Checks the rating dialog that the dashboard shows on its third opening. A subclass records which
 * listener the dialog calls, the test sets the stars and confirms, and the expected intent is then
 * checked. A fourth opening must not show another dialog.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {

    /** The dashboard, recording the feedback dialog's calls of its listeners. */
    public static class RatedDashboard extends DashboardActivity {
        /**
         * -1 marks a listener that was never called.
         */
        int review = -1;
        int negativeReview = -1;

        @Override
        public void onReview(int value) {
            review = value;
        }

        @Override
        public void onNegativeReview(int value) {
            negativeReview = value;
        }
    }

    private static RatedDashboard open() {
        return Robolectric.buildActivity(RatedDashboard.class).setup().get();
    }

    /** Opens the screen three times, gives the third one's dialog this rating, returns that screen. */
    private static RatedDashboard rateOnThirdOpening(int stars) {
        open();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        RatedDashboard third = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Appreciation us", shadowOf(dialog).getTitle());
        assertEquals("We are happy to Listen:)", shadowOf(dialog).getMessage());
        ((RatingBar) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setRating(stars);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirm handler's posted work run before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        open();
        // The latest dialog is still the same one, so the fourth opening showed none.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        return third;
    }

    @Test
    public void ratingAboveFourOpensTheStorePage() {
        // Five stars calls onReview only and opens this app's store page.
        RatedDashboard screen = rateOnThirdOpening(5);
        assertEquals(5, screen.review);
        assertEquals(-1, screen.negativeReview);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=" + screen.getPackageName(), intent.getDataString());
    }

    @Test
    public void ratingOfFourOrLessOpensAnEmailToSupport() {
        // Four stars calls onNegativeReview only and opens an email to support.
        RatedDashboard screen = rateOnThirdOpening(4);
        assertEquals(4, screen.negativeReview);
        assertEquals(-1, screen.review);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:feedback@mail.example", intent.getDataString());
    }
}
