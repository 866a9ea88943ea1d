/*
 * Injection entry point. ReviewActivityListener casts the activity's generated component to this
 * type.
 */
package app.review;

import com.meltatec.feature.inAppReview.ui.InAppReviewActivity;

public interface ReviewActivityInjector {
    public abstract void injectReviewActivity(InAppReviewActivity reviewActivity);
}
