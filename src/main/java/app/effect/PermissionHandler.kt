package app.effect

import android.app.Activity
import app.dialog.actions.PermissionRequester
import app.effect3.Effect
import app.effect3.EffectHandler
import app.navigation.NavigationEvent
import device.PermissionChecker

class PermissionHandler<T: Effect>(
    val activity: Activity,
    val permissionChecker: PermissionChecker
) : EffectHandler {
    override suspend fun handle(effect: Effect) {
        val effectVal = effect as NavigationEvent.PermissionRequest
        // Passes the request and the checker to PermissionRequester; other effect types throw on
        // the cast.
        PermissionRequester.instance.requestPermissions(activity, effectVal, permissionChecker)
    }
}
