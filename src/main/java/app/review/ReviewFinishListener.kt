/*
 * Closes the review activity once the review-flow task completes, whether or not the task
 * succeeded.
 */
package app.review

import com.meltatec.feature.inAppReview.ui.InAppReviewActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewFinishListener(
    val activity: InAppReviewActivity,
) : OnCompleteListener<Void>
{
    override fun onComplete(task: Task<Void>)
    {
        activity.finish()
    }
}
