package extra

import android.app.Activity
import delegate.ExtraDelegate
import delegate.ExtraDelegate.Companion.extraDelegate
import kotlin.properties.ReadOnlyProperty

/** Intent extras read as an activity's properties: `val sno by activityExtra<Long>("sno", null)`. */
class ExtraDelegates {

    companion object {

        /** [ExtraDelegate.extraDelegate] under the name its callers use. */
        fun <T> activityExtra(key: String, default: T?): ReadOnlyProperty<Activity, T?> = extraDelegate(key, default)
    }
}
