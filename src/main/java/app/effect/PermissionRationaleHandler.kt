package app.effect

import android.app.Activity
import app.dialog.actions.PermissionRequester
import app.effect3.Effect
import app.effect3.EffectHandler
import app.navigation.NavigationEvent
import device.PermissionChecker

class PermissionRationaleHandler<T: Effect>(
    val activity: Activity,
    val permissionChecker: PermissionChecker
) : EffectHandler {
    override suspend fun handle(effect: Effect) {
        val effectVal = effect as NavigationEvent.PermissionRequest2
        // Same as PermissionHandler, but for PermissionRequest2 through the rationale request
        // path.
        PermissionRequester.instance.requestPermissionsWithRationale(activity, effectVal, permissionChecker)
    }
}
