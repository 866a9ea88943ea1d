package app.deeplink6

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.di.ComponentApplication
import com.gun0912.tedpermission.TedPermissionActivity
import device.PermissionChecker
import java.util.ArrayDeque
import kotlin.coroutines.suspendCoroutine
import permission.PermissionConfig
import permission.PermissionResult
import permission.PermissionUtil
import permissionrequest.ContinuationPermissionListener
import permissionrequest.TedPermissionRequest
import validation.PermissionsValidator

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
    override fun requestPermissions(activity: Activity, vararg permission: String): Boolean {
        for (i in permission) {
            if (!PermissionUtil.context.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).getBoolean(
                "IS_FIRST_REQUEST_$i", true)
            ) {
                // Once any permission was asked before, a denied one without rationale can no longer be requested.
                for (j in permission) {
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, j)
                    if (PermissionUtil.isDenied(j) && !showRationale) {
                        return false
                    }
                }
                break
            }
        }
        return true
    }

    override suspend fun awaitPermissions(permissions: Array<String>): Boolean {
        // The array is copied so later changes to the caller's array do not alter this request.
        val request: PermissionConfig = TedPermissionRequest()
        request.permissions = permissions.copyOf()
        val result = suspendCoroutine<PermissionResult> { continuation ->
            request.listener = ContinuationPermissionListener(continuation)
            // This runs before any listener is pushed or any activity starts. An empty array makes
            // the call throw instead of suspending.
            if (PermissionsValidator.isEmpty(request.permissions)) {
                throw IllegalArgumentException("You must setPermissions() on TedPermission")
            }
            val requestContext = request.context
            val intent = Intent(requestContext, TedPermissionActivity::class.java)
            intent.putExtra("permissions", request.permissions)
            intent.putExtra("rationale_title", null as CharSequence?)
            intent.putExtra("rationale_message", null as CharSequence?)
            intent.putExtra("deny_title", null as CharSequence?)
            intent.putExtra("deny_message", null as CharSequence?)
            intent.putExtra("package_name", requestContext.packageName)
            intent.putExtra("setting_button", request.hasSettingButton)
            intent.putExtra("denied_dialog_close_text", request.deniedCloseButtonText as CharSequence?)
            intent.putExtra("rationale_confirm_text", request.rationaleConfirmText as CharSequence?)
            intent.putExtra("setting_button_text", null as CharSequence?)
            intent.putExtra("screen_orientation", request.screenOrientation)
            // startActivity from a context that is not an Activity needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            val listener = request.listener
            // The listener queue is created on first use and filled before the activity starts.
            if (TedPermissionActivity.G == null) {
                TedPermissionActivity.G = ArrayDeque()
            }
            TedPermissionActivity.G.push(listener)
            requestContext.startActivity(intent)
            // Mark every requested permission as asked at least once.
            for (requested in request.permissions) {
                // These flags are written as soon as the activity is launched, before the user
                // answers, so even a dismissed request counts as asked.
                PermissionUtil.context.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).edit()
                    .putBoolean("IS_FIRST_REQUEST_$requested", false)
                    .apply()
            }
        }
        return result.isGranted
    }
}
