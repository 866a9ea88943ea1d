/*
 * A log sink that forwards to Sentry only throwables logged at error priority or above.
 */
package logging

import android.util.Log
import io.sentry.Sentry
import logging.ErrorLogger
import java.util.concurrent.CancellationException

class SentryLogTree : ErrorLogger.Tree() {
    override fun log(priority: Int, message: String, throwable: Throwable?) {
        if (priority >= Log.ERROR) {
            // Cancellations are filtered out before capture.
            if (throwable is CancellationException) {
                return
            }
            // Error messages logged without a throwable are never sent.
            if (throwable != null) {
                Sentry.captureException(throwable)
            }
        }
    }
}
