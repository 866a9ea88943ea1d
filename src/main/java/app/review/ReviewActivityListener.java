/*
 * Injects a ReviewActivityBase the first time its context becomes available. It casts the
 * generated component to ReviewActivityInjector and the activity to InAppReviewActivity, so any
 * other activity type throws ClassCastException.
 */
package app.review;

import com.meltatec.feature.inAppReview.ui.InAppReviewActivity;

import android.content.Context;

public final class ReviewActivityListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ReviewActivityBase activity;

    public ReviewActivityListener(ReviewActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ReviewActivityBase activity = this.activity;
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated context callback returns early even if
        // injection threw.
        activity.injected = true;
        ((ReviewActivityInjector) activity.generatedComponent()).injectReviewActivity((InAppReviewActivity) activity);
    }
}
