/*
 * Casts each incoming effect to NavigationRequest and passes it, with the held activity, to
 * activityEffectHandler.handleAlert; any other effect type makes the cast throw
 * ClassCastException.
 */
package app.effect

import android.app.Activity
import app.dialog.actions.ActivityEffectHandler
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.NavigationRequest

class ActionHandler(
    val activityEffectHandler: ActivityEffectHandler,
    val activity: Activity,
) : EffectHandler<NavigationRequest> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as NavigationRequest
        activityEffectHandler.handleAlert(activity, effectVal)
    }
}
