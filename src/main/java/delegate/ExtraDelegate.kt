package delegate

import android.app.Activity
import kotlin.properties.ReadOnlyProperty

/**
 * Reads a screen's intent extras as properties: `val sno by extraDelegate("sno", 0L)` (read on each
 * access) or `val sno by with(ExtraDelegate) { extra("sno", 0L) }` (read once).
 */
class ExtraDelegate {

    companion object {

        /** The [key] extra of the activity's intent, read once on first use; [default] when the intent carries none. */
        fun <T> Activity.extra(key: String, default: T): Lazy<T> = lazy { extraOf(this, key, default) }

        /** The [key] extra of the activity's intent, read on each access; [default] when the intent carries none. */
        fun <T> extraDelegate(key: String, default: T): ReadOnlyProperty<Activity, T> =
            ReadOnlyProperty { activity, _ -> extraOf(activity, key, default) }

        // The cast is unchecked (T is erased): an extra of another type fails where the property is used.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        private fun <T> extraOf(activity: Activity, key: String, default: T): T =
            (activity.intent?.extras?.get(key) as T?) ?: default
    }
}
