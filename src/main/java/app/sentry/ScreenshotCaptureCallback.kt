package app.sentry

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.SentryEvent
import io.sentry.Hint

class ScreenshotCaptureCallback : SentryAndroidOptions.BeforeCaptureCallback {

    override fun execute(event: SentryEvent, ignored: Hint, debounce: Boolean): Boolean {
        // Never capture while Sentry debounces captures; otherwise only a crash is captured.
        return if (!debounce) {
            event.isCrashed
        } else {
            false
        }
    }
}
