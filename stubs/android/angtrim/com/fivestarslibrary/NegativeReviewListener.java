package angtrim.com.fivestarslibrary;

/**
 * Stand-in for the rating dialog library's NegativeReviewListener: told of a rating at or below
 * the upper bound.
 */
public interface NegativeReviewListener {
    void onNegativeReview(int stars);
}
