package app.effect

import android.app.Activity
import app.activity.ErrorHandler
import app.dialog.actions.ShowOverlayAction
import app.effect3.Effect
import app.effect3.EffectHandler
import app.navigation.UiEvent

class MessageDialogHandler<T: Effect>(
    val activity: Activity,
) : EffectHandler {
    override suspend fun handle(effect: Effect) {
        val event = effect as UiEvent.ErrorDialogEvent
        // ErrorHandler gets the error, its callback and an overlay action built from the activity
        // and event.
        ErrorHandler.handle(activity, event.error, event.onAction, ShowOverlayAction(activity, event))
    }
}
