package angtrim.com.fivestarslibrary;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * Stand-in for the five-stars rating dialog library: counts the calls of showAfter in its own
 * preferences and, from the n-th call on, asks for a rating until the user has rated or chosen
 * "Never". A high rating opens the store page, a low one an e-mail to the support address.
 */
public class FiveStarsDialog {
    private static final String PREFS = "five_stars_dialog";
    private static final String KEY_COUNT = "show_count";
    private static final String KEY_DONE = "done";

    private final Context context;
    private String supportEmail;
    private String title;
    private String rateText;
    private int upperBound;
    private boolean forceMode;
    private NegativeReviewListener negativeReviewListener;
    private ReviewListener reviewListener;

    public FiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
    }

    public FiveStarsDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Ratings above this bound count as positive. */
    public FiveStarsDialog setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener listener) {
        this.negativeReviewListener = listener;
        return this;
    }

    public FiveStarsDialog setReviewListener(ReviewListener listener) {
        this.reviewListener = listener;
        return this;
    }

    public FiveStarsDialog setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
        return this;
    }

    /** In force mode the dialog has no "Not now" button and cannot be cancelled. */
    public FiveStarsDialog setForceMode(boolean forceMode) {
        this.forceMode = forceMode;
        return this;
    }

    /** Counts this call and shows the dialog from the n-th call on, unless the user is done with it. */
    public void showAfter(int n) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_DONE, false)) {
            return;
        }
        int count = prefs.getInt(KEY_COUNT, 0) + 1;
        prefs.edit().putInt(KEY_COUNT, count).apply();
        if (count >= n) {
            show();
        }
    }

    private void show() {
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(ratingBar);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rateText)
                .setView(layout)
                .setCancelable(!forceMode)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rated((int) ratingBar.getRating());
                    }
                })
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        markDone();
                    }
                });
        if (!forceMode) {
            builder.setNeutralButton("Not now", null);
        }
        builder.show();
    }

    private void rated(int stars) {
        markDone();
        if (stars > upperBound) {
            if (reviewListener != null) {
                reviewListener.onReview(stars);
            }
            open(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } else {
            if (negativeReviewListener != null) {
                negativeReviewListener.onNegativeReview(stars);
            }
            open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail)));
        }
    }

    private void markDone() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_DONE, true).apply();
    }

    private void open(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store or mail app: nothing to open.
        }
    }
}
