package app.review

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import logging.ErrorLogger
import com.meltatec.feature.inAppReview.ui.InAppReviewActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Turns the result of a review request into the in-app review flow, and closes the activity once
 * that flow ends or the request fails.
 */
class ReviewFlowListener(
    val reviewController: ReviewManager,
    val activity: InAppReviewActivity,
) : OnCompleteListener<ReviewInfo>
{
    override fun onComplete(task: Task<ReviewInfo>)
    {
        if (task.isSuccessful)
        {
            // The library shows the review dialog, or completes at once when there is nothing to
            // show; the activity closes when the flow ends.
            reviewController.launchReviewFlow(activity, task.result)
                .addOnCompleteListener(ReviewFinishListener(activity))
        }
        else
        {
            task.exception?.let { ErrorLogger.e(it) }
            // Failures are only logged; the activity still closes.
            activity.finish()
        }
    }
}
