package com.meltatec.feature.inAppReview.ui

import android.content.Context
import android.os.Bundle
import com.google.android.play.core.review.ReviewManagerFactory
import app.review.ReviewActivityBase
import app.review.ReviewFlowListener

class InAppReviewActivity : ReviewActivityBase() {

    companion object {
        const val DEFAULT_RESULT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance finishes instead of starting a second review request.
        if (savedInstanceState != null) finish() else {
            // Falls back to the activity when no application context is available.
            val context: Context = this.applicationContext ?: this
            // The served Play review library: without the official Play Store app its task fails
            // with a ReviewException, which ReviewFlowListener logs before finishing.
            val factory = ReviewManagerFactory.create(context)
            val task = factory.requestReviewFlow()

            // Both outcomes reach one listener, which handles failure and success.
            task.addOnCompleteListener(ReviewFlowListener(factory, this))
        }
    }
}
