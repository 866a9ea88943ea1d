package app.sentry

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.SentryEvent
import io.sentry.Hint

class ViewHierarchyCaptureCallback : SentryAndroidOptions.a_2 {

    companion object {
        /**
         * Appends onto existing builder content and returns all of it, so a non-empty builder
         * keeps its prefix.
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

    override fun a(event: SentryEvent, ignored: Hint, isTerminating: Boolean): Boolean {
        // Never capture while terminating; otherwise the event's f() decides.
        return if (!isTerminating) {
            event.f()
        } else {
            false
        }
    }
}
