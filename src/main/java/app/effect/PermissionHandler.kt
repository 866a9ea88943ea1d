/*
 * Requests the permissions in a PermissionRequest by delegating to
 * PermissionRequester.requestPermissions with the activity and the injected PermissionChecker; any
 * other effect type fails the cast.
 */
package app.effect

import android.app.Activity
import app.dialog.actions.PermissionRequester
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.NavigationEvent
import device.PermissionChecker

class PermissionHandler(
    val activity: Activity,
    val permissionChecker: PermissionChecker
) : EffectHandler<NavigationEvent.PermissionRequest> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as NavigationEvent.PermissionRequest
        PermissionRequester.requestPermissions(activity, effectVal, permissionChecker)
    }
}
