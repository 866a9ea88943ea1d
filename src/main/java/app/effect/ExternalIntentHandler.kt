/*
 * Shows a progress dialog for a ShowLoadingEvent by passing it and the activity to
 * UiEffectHandler.showProgressDialog; any other effect type fails the cast.
 */
package app.effect

import android.app.Activity
import app.dialog.actions.UiEffectHandler
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.DialogEffect

class ExternalIntentHandler(
    val activity: Activity,
) : EffectHandler<DialogEffect.ShowLoadingEvent> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as DialogEffect.ShowLoadingEvent
        UiEffectHandler.showProgressDialog(activity, effectVal)
    }
}
