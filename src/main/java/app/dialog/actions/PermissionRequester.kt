/*
 * Runs Android runtime permission requests as suspend functions and reports the outcome through
 * the request's result channel. A grant check either applies a media-specific rule or accepts any
 * granted permission. The system request is issued only for permissions still missing. When the
 * checker's request call returns true, an in-app alert must be confirmed before waiting for the
 * grant results. Otherwise the code may end in a settings dialog that can open the app's system
 * details page, and each path either offers a Boolean on the result or cancels the channel.
 */
package app.dialog.actions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.activity.IntentLauncher
import app.navigation.DialogEvent.DialogParams
import app.navigation.NavigationEvent.PermissionRequest
import app.navigation.NavigationEvent.PermissionRequest2
import app.paging.PermissionList
import device.PermissionChecker
import app.channel2.BufferedChannel
import com.garlatec.android.R
import java.util.concurrent.CancellationException

object PermissionRequester {

    /**
     * Returns whether the request counts as satisfied, using the media rule when the request asks
     * for media permissions and the given array otherwise.
     */
    fun isGranted(
        request: PermissionRequest,
        checker: PermissionChecker,
        permissions: Array<String>
    ): Boolean {
        // Example: images granted, video not, user-selected granted, legacy not gives (true &&
        // false) || (true && false && true) || false, which is false, so partial access only
        // counts when neither images nor video is granted.
        return if (request.useMediaPermissions) {
            val image = checker.isGranted(Manifest.permission.READ_MEDIA_IMAGES)
            val video = checker.isGranted(Manifest.permission.READ_MEDIA_VIDEO)
            val selected = checker.isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            val legacy = checker.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Full media access, partial (user-selected) access, or legacy storage access
            (image && video) || (selected && !image && !video) || legacy
        } else {
            // Any single granted permission is enough here, and an empty array gives false.
            permissions.any { checker.isGranted(it) }
        }
    }

    suspend fun requestPermissions(
        activity: Activity,
        request: PermissionRequest,
        checker: PermissionChecker
    ) {
        // The chosen list feeds both the grant check and the missing filter, so the two always
        // agree.
        val permissions = if (request.useMediaPermissions) PermissionList.mediaPermissions else PermissionList.storagePermissions

        // Returns early without any UI when the rule already holds.
        if (isGranted(request, checker, permissions)) {
            request.result.offer(true)
            return
        }
        
        // This lambda re-applies the full rule after the user acts, rather than trusting the raw
        // per-permission results.
        val checkGranted = { isGranted(request, checker, permissions) }
        // Only permissions not yet granted are passed to the system request.
        val missing = permissions.filterNot { checker.isGranted(it) }

        // A true result takes the path that first shows an OK alert with the request's message.
        if (checker.requestPermissions(activity = activity, *missing.toTypedArray())) {
            val rationaleDialog = DialogParams(
                messageRes = request.messageRes,
                positiveTextRes = R.string.arch_presentation_ui_dialog_ok
            )
            UiEffectHandler.showAlert(activity = activity, params = rationaleDialog)
            try {
                // Suspends until the alert reports a choice, and a false answer cancels the
                // request instead of offering false.
                val ok = rationaleDialog.result.receive()
                if (!ok) {
                    request.cancel(null)
                    return
                }
                
                // The awaited results are ignored and checkGranted decides the offered value, so
                // the media rule still applies.
                checker.awaitPermissions(missing.toTypedArray())
                request.result.offer(checkGranted())
            } catch (e: CancellationException) {
                request.result.cancel(e)
            }
        } else {
            // If the rule still fails after the system request, the settings dialog is shown with
            // no-op callbacks.
            checker.awaitPermissions(missing.toTypedArray())
            if (!checkGranted()) {
                showSettingsDialog(
                    request = request,
                    activity = activity,
                    checkGranted = checkGranted,
                    settingsTitleRes = request.titleRes,
                    settingsMessage = null,
                    onRequest = {},
                    onResult = {}
                )
            } else {
                request.result.offer(true)
            }
        }
    }

    /**
     * Unlike requestPermissions, this reports the alert opening and closing through the request's
     * callbacks and needs every listed permission.
     */
    suspend fun requestPermissionsWithRationale(
        activity: Activity,
        request: PermissionRequest2,
        checker: PermissionChecker
    ) {
        val missing = request.permissions.filterNot { checker.isGranted(it) }

        // Because missing holds only ungranted permissions, this is true only when missing is
        // empty.
        if (missing.all { checker.isGranted(it) }) {
            request.result.offer(true)
            return
        }
        
        // A false result goes straight to the settings dialog, which owns completing the channel.
        if (!checker.requestPermissions(activity = activity, *missing.toTypedArray())) {
            showSettingsDialog(
                request = request,
                activity = activity,
                checkGranted = { missing.all { checker.isGranted(it) } },
                settingsTitleRes = request.titleRes,
                settingsMessage = null,
                settingsTitle = request.title,
                onRequest = request.onAlertOpen,
                onResult = request.onAlertClose
            )
            return
        }
        
        // onAlertOpen is called once here, and each later exit calls onAlertClose exactly once.
        request.onAlertOpen()
        
        try {
            // The rationale dialog is only shown when there is something to display
            val ok = if (request.messageRes != null || request.description != null) {
                // The description is shown as the alert title, and messageRes is used as its title
                // resource.
                val rationaleDialog = DialogParams(title = request.description, titleRes = request.messageRes, positiveTextRes = R.string.arch_presentation_ui_dialog_ok)
                UiEffectHandler.showAlert(activity = activity, params = rationaleDialog)
                rationaleDialog.result.receive()
            } else true

            if (!ok) {
                request.onAlertClose(false)
                request.cancel(null)
                return
            }

            // Granted only if every awaited value is true, and an empty result map counts as
            // granted.
            val granted = checker.awaitPermissions(missing.toTypedArray()).values.all { it }
            request.onAlertClose(granted)
            request.result.offer(granted)
        } catch (e: CancellationException) {
            // Cancellation closes the alert callback with false before cancelling the result with
            // the same exception.
            request.onAlertClose(false)
            request.result.cancel(e)
        }
    }

    /**
     * Shows an alert whose positive button offers to open settings, and completes or hands off the
     * request channel depending on the answer.
     */
    private suspend fun showSettingsDialog(
        request: BufferedChannel<Boolean>,
        activity: Activity,
        checkGranted: () -> Boolean,
        settingsTitleRes: Int?,
        settingsMessage: String?,
        onRequest: () -> Unit,
        onResult: (Boolean) -> Unit,
        settingsTitle: String? = null
    ) {
        onRequest()
        
        val settingsDialog = DialogParams(
            title = settingsTitle, message = settingsMessage, titleRes = settingsTitleRes, positiveTextRes = R.string.arch_presentation_ui_setting_permission
        )
        UiEffectHandler.showAlert(activity = activity, params = settingsDialog)
        
        try {
            val ok = settingsDialog.result.receive()
            if (ok) {
                // Builds a "package:" URI for this app so the settings screen opens on its details
                // page.
                val packageUri = Uri.fromParts("package", activity.packageName, null)
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = packageUri
                }
                IntentLauncher.launchIntentWithCallback(
                    context = activity,
                    intent = intent,
                    callback = ResultCallbackHandler(checkGranted, onResult, request)
                )
            } else {
                // Declining or cancelling reports false to onResult and cancels the channel, so
                // callers never wait on it forever.
                onResult(false)
                request.cancel(null)
            }
        } catch (e: CancellationException) {
            onResult(false)
            request.cancel(e)
        }
    }
}
