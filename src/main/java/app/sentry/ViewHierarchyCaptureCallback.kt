/*
 * Lets Sentry attach a view hierarchy only to crash events, never while captures are debounced,
 * and offers a static string-joining helper.
 */
package app.sentry

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.SentryEvent
import io.sentry.Hint

class ViewHierarchyCaptureCallback : SentryAndroidOptions.BeforeCaptureCallback {

    companion object {
        /**
         * Mutates builder: the four strings go after its existing text, which the result keeps;
         * "a" plus b, c, d, e gives "abcde".
         */
        @JvmStatic
        fun joinFour(
            builder: StringBuilder,
            first: String,
            second: String,
            third: String,
            fourth: String
        ): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }
    }

    override fun execute(event: SentryEvent, ignored: Hint, debounce: Boolean): Boolean {
        // Never capture while Sentry debounces captures; otherwise only a crash is captured.
        return if (!debounce) {
            event.isCrashed
        } else {
            false
        }
    }
}
