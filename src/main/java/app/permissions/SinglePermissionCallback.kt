/*
 * Resolves a promise with granted, denied or blocked for one permission, based on the first grant
 * result and on whether a rationale should be shown.
 */
package app.permissions

import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.modules.core.PermissionAwareActivity

internal class SinglePermissionCallback(
    private val permission: String,
    private val promise: Promise
) : Callback {
    override fun invoke(vararg args: Any?) {
        val grantResults = args[0] as IntArray
        val activity = args[1] as PermissionAwareActivity
        // An empty result array falls through to the rationale check instead of failing.
        val status = if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
            "granted"
        } else if (activity.shouldShowRequestPermissionRationale(permission)) {
            "denied"
        } else {
            "blocked"
        }
        promise.resolve(status)
    }
}
