/*
 * Shows an alert for a DialogEvent.DialogParams effect by passing it and the activity to
 * UiEffectHandler.showAlert; any other effect type fails the cast.
 */
package app.effect

import android.app.Activity
import app.dialog.actions.UiEffectHandler
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.DialogEvent

class ActivityLaunchHandler(
    val activity: Activity,
) : EffectHandler<DialogEvent.DialogParams> {
    override suspend fun handle(effect: Effect2) {
        val effect = effect as DialogEvent.DialogParams
        UiEffectHandler.showAlert(activity, effect)
    }
}
