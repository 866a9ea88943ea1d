/*
 * Turns the result of a multi-permission request into a map from each permission to granted,
 * denied or blocked. It then resolves the promise with that map.
 */
package app.permissions

import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.PermissionAwareActivity

internal class MultiPermissionCallback(
    private val permissions: ArrayList<String>,
    private val promise: Promise,
    private val resultMap: WritableNativeMap
) : Callback {

    override fun invoke(vararg args: Any?) {
        // Expects the grant results first and the activity second, and matches each grant to a
        // permission by its position.
        val grantResults = args[0] as IntArray
        val activity = args[1] as PermissionAwareActivity
        for ((index, permission) in permissions.withIndex()) {
            // A missing result at an index counts as not granted.
            val status = if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) {
                "granted"
            } else if (activity.shouldShowRequestPermissionRationale(permission)) {
                "denied"
            } else {
                "blocked"
            }
            resultMap.putString(permission, status)
        }
        promise.resolve(resultMap)
    }
}
