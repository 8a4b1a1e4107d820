/*
 * Callback through which the component injects the review-ask dialog.
 */
package rateus2;

public interface ReviewAskInjector {
    void injectReviewAskDialog();
}
