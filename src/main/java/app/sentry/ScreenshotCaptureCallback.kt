package app.sentry

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.SentryEvent
import io.sentry.Hint

class ScreenshotCaptureCallback : SentryAndroidOptions.a_2 {

    override fun a(event: SentryEvent, ignored: Hint, isTerminating: Boolean): Boolean {
        // Never capture while terminating; otherwise the event's f() decides.
        return if (!isTerminating) {
            event.f()
        } else {
            false
        }
    }
}
