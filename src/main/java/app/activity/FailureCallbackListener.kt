/*
 * Reports a failed update-info query to the callback as null info and false, discarding the
 * exception.
 */
package app.activity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.gms.tasks.OnFailureListener

internal class FailureCallbackListener(private val callback: (AppUpdateInfo?, Boolean) -> Unit) : OnFailureListener {
    override fun onFailure(it: Exception) {
        callback(null, false)
    }
}
