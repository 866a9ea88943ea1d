package app.media

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * Finds the activity behind a context by unwrapping ContextWrappers; null when there is none
 * (an application or service context).
 */
object ActivityFinder {

    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun findActivity(view: View): Activity? = findActivity(view.context)
}

/** The activity this context belongs to; throws when it belongs to none. */
fun Context.findActivity(): Activity =
    ActivityFinder.findActivity(this) ?: throw IllegalStateException("No activity for $this")

/** The activity this view is shown in; throws when there is none. */
fun View.findActivity(): Activity = context.findActivity()
