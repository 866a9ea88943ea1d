package lifecycle

import android.app.Activity

/**
 * Registers or unregisters screen capture detection for an activity.
 */
interface ScreenCaptureListener{
    /**
     * true starts detection for the activity and false stops it. Called again on each lifecycle
     * transition.
     */
    fun setCaptureBlocked(activity: Activity, isBlocked: Boolean)
}
