package app.deeplink6

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.di.ComponentApplication
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import device.PermissionChecker
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lifecycle.ActivityTracker

class PermissionRequester(
    private val context: ComponentApplication
) : PermissionChecker {

    override fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true for an empty list or when nothing was asked before. After the first previously
     * asked permission is found, every permission is checked once and the loop stops.
     */
    override fun requestPermissions(activity: Activity, vararg permissions: String): Boolean {
        for (i in permissions) {
            if (!context.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).getBoolean(
                "IS_FIRST_REQUEST_$i", true)
            ) {
                // Once any permission was asked before, a denied one without rationale can no longer be requested.
                for (j in permissions) {
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, j)
                    if (!isGranted(j) && !showRationale) {
                        return false
                    }
                }
                break
            }
        }
        return true
    }

    override suspend fun awaitPermissions(permissions: Array<String>): Map<String, Boolean> = withContext(Dispatchers.Main.immediate) {
        // An empty array throws instead of suspending.
        if (permissions.isEmpty()) {
            throw IllegalArgumentException("You must set the permissions to request")
        }
        // The request runs through the current activity's result registry (the permission
        // library's own request screen is not served); with no activity, or nothing to ask, the
        // answer is what is granted now.
        val activity = ActivityTracker.currentActivity?.get() as? ComponentActivity
        if (activity == null || permissions.all { isGranted(it) }) {
            return@withContext permissions.associateWith { isGranted(it) }
        }
        // The array is copied so later changes to the caller's array do not alter this request.
        val requested = permissions.copyOf()
        val result = suspendCoroutine<Map<String, Boolean>> { continuation ->
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "PermissionRequester#${UUID.randomUUID()}",
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { granted ->
                launcher?.unregister()
                continuation.resume(requested.associateWith { granted[it] ?: isGranted(it) })
            }
            launcher.launch(requested)
            // Mark every requested permission as asked at least once.
            for (permission in requested) {
                // These flags are written as soon as the request is launched, before the user
                // answers, so even a dismissed request counts as asked.
                context.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).edit()
                    .putBoolean("IS_FIRST_REQUEST_$permission", false)
                    .apply()
            }
        }
        result
    }
}
