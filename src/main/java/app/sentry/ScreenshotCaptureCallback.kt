package app.sentry

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.c6_2
import io.sentry.f0_2

class ScreenshotCaptureCallback : SentryAndroidOptions.a_2 {

    override fun a(event: c6_2, ignored: f0_2, isTerminating: Boolean): Boolean {
        // Never capture while terminating; otherwise the event's f() decides.
        return if (!isTerminating) {
            event.f()
        } else {
            false
        }
    }
}
