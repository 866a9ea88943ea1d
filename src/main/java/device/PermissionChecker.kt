/*
 * Checks and requests permissions, and suspends until each permission name maps to a granted flag.
 */
package device

import android.app.Activity

interface PermissionChecker {
    fun isGranted(permission: String): Boolean
    fun requestPermissions(activity: Activity, vararg permissions: String): Boolean

    suspend fun awaitPermissions(permissions: Array<String>): Map<String, Boolean>
}
