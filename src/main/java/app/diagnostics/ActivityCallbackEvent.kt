/*
 * One lifecycle callback; the weak reference keeps queued events from retaining the activity.
 */
package app.diagnostics

import android.app.Activity
import java.lang.ref.WeakReference

data class ActivityCallbackEvent(val activity: WeakReference<Activity>, val type: ActivityCallbackType)
