/*
 * Callback through which the component injects the email-review dialog fragment.
 */
package rateus2;

public interface EmailReviewInjector {
    void injectEmailReviewDialogFragment();
}
