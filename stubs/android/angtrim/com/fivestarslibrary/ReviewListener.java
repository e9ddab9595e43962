package angtrim.com.fivestarslibrary;

/**
 * Stand-in for the rating dialog library's ReviewListener: told of a rating above the upper bound.
 */
public interface ReviewListener {
    void onReview(int stars);
}
