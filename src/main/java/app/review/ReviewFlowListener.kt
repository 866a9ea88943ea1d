package app.review

import android.content.Intent
import app.review.api.ReviewInfo
import app.review.api.ReviewManager
import app.review.api.ReviewResultReceiver
import logging.ErrorLogger
import com.meltatec.feature.inAppReview.ui.InAppReviewActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

/**
 * Turns the result of a review request into the in-app review flow, and closes the activity once
 * that flow ends or the request fails.
 */
class ReviewFlowListener(
    val reviewController: ReviewManager,
    val activity: InAppReviewActivity,
) : OnCompleteListener<Any>
{
    override fun onComplete(task: Task<Any>)
    {
        if (task.isSuccessful)
        {
            // Use the ReviewInfo object.
            val reviewInfo = task.result as ReviewInfo
            (if (reviewInfo.isNoOp())
            // Nothing to show; complete immediately.
                Tasks.forResult<Any>(null)
            else
            {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.confirmationIntent())
                // Copies the current system UI visibility so the review dialog keeps the same
                // window look.
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)

                // The receiver completes this source on the manager's handler when the review UI
                // reports back, which then triggers the finish listener.
                val taskCompletionSource = TaskCompletionSource<Any>()
                intent.putExtra(
                    "result_receiver",
                    ReviewResultReceiver(
                        reviewController.handler,
                        taskCompletionSource
                    )
                )
                activity.startActivity(intent)
                taskCompletionSource.task
            }).addOnCompleteListener(ReviewFinishListener(activity))
        }
        else
        {
            ErrorLogger.e(task.exception)
            // Failures are only logged; the activity still closes.
            activity.finish()
        }
    }
}
