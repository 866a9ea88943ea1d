package app.effect

import android.app.Activity
import app.dialog.actions.UiEffectHandler
import app.effect3.Effect
import app.effect3.EffectHandler
import app.navigation.DialogEffect

class ExternalIntentHandler<T: Effect>(
    val activity: Activity,
) : EffectHandler {
    override suspend fun handle(effect: Effect) {
        // Throws ClassCastException unless given a DialogEffect.ShowLoadingEvent.
        val effectVal = effect as DialogEffect.ShowLoadingEvent
        UiEffectHandler.showProgressDialog(activity, effectVal)
    }
}
