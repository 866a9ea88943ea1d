package app.effect

import android.app.Activity
import app.dialog.actions.UiEffectHandler
import app.effect3.Effect
import app.effect3.EffectHandler
import app.navigation.DialogEvent

class ActivityLaunchHandler<T: Effect>(
    val activity: Activity,
) : EffectHandler {
    override suspend fun handle(effect: Effect) {
        // Throws ClassCastException unless the effect is a DialogEvent.DialogParams.
        val effect = effect as DialogEvent.DialogParams
        UiEffectHandler.instance.showAlert(activity, effect)
    }
}
