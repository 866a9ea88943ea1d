package app.effect

import android.app.Activity
import app.dialog.actions.ActivityEffectHandler
import app.effect3.Effect
import app.effect3.EffectHandler
import app.navigation.NavigationRequest

class ActionHandler<T: Effect>(
    val activityEffectHandler: ActivityEffectHandler,
    val activity: Activity,
) : EffectHandler {
    override suspend fun handle(effect: Effect) {
        // Throws ClassCastException for anything but a NavigationRequest.
        val effectVal = effect as NavigationRequest
        activityEffectHandler.handleAlert(activity, effectVal)
    }
}
