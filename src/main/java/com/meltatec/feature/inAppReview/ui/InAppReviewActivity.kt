package com.meltatec.feature.inAppReview.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import app.review.ReviewActivityBase
import app.review.ReviewFlowListener
import java.util.Locale
import reviewclient.ReviewManager
import reviewclient.ReviewRequestCallback
import reviewclient.ReviewServiceConfig
import reviewerror.ReviewErrorMessages
import reviewservice.PlayCoreLogger
import reviewservice.ReviewRequestTask
import reviewservice.ReviewService
import reviewservice.ReviewTaskCompleteListener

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
            val factory = ReviewManager(ReviewServiceConfig(context))

            val config = factory.backend
            val logger: PlayCoreLogger = ReviewServiceConfig.logger
            logger.info("requestInAppReview (%s)", arrayOf<Any?>(config.packageName))

            val task: Task<Any?>
            val service: ReviewService? = config.service
            if (service == null) {
                // Play Store is unavailable: fail with the review error message
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e(
                        "PlayCore",
                        PlayCoreLogger.format(
                            logger.tag,
                            "Play Store app is either not installed or not the official version",
                            arrayOf<Any?>()
                        )
                    )
                }
                val locale = Locale.getDefault()
                // The same code goes into both the message and the Status, so callers see one
                // consistent error code.
                val errorCode: Int = -1
                val messages = ReviewErrorMessages.messages
                val message = String.format(
                    locale, "Review Error(%d): %s", errorCode,
                    if (!messages.containsKey(errorCode)) "" else
                        (messages[errorCode] as String?) +
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                            (ReviewErrorMessages.codeNames[errorCode] as String?) + ")"
                )
                val status = Status(-1, message, null, null)
                task = Tasks.forException<Any?>(ReviewException(status))
            } else {
                // Register the pending request and post it to the review service
                val source = TaskCompletionSource<Any?>()
                val callback = ReviewRequestCallback(config, source, source)
                // The source is registered and its completion listener attached under the service
                // lock before the request is posted, so it is tracked before any result can
                // arrive.
                synchronized(service.lock) {
                    service.pendingSources.add(source)
                    source.task.addOnCompleteListener(ReviewTaskCompleteListener(service, source))
                }
                synchronized(service.lock) {
                    // Every request increments the count. A previous value above zero only means a
                    // connection already exists, and that is just logged.
                    if (service.connectionCount.getAndIncrement() > 0) {
                        val serviceLogger = service.logger
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d(
                                "PlayCore",
                                PlayCoreLogger.format(serviceLogger.tag, "Already connected to the service.", arrayOf<Any?>())
                            )
                        }
                    }
                }
                // The request runs on the service handler, and source.task completes from there.
                service.handler().post(ReviewRequestTask(service, source, callback))
                task = source.task
            }

            // Both branches produce a task, so one listener handles failure and success.
            task.addOnCompleteListener(ReviewFlowListener(factory, this))
        }
    }
}
