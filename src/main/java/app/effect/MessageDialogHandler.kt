/*
 * Passes an ErrorDialogEvent's throwable and onResult to ErrorHandler.handle, with a
 * ShowOverlayAction bound to the activity and the event as the display action.
 */
package app.effect

import android.app.Activity
import app.activity.ErrorHandler
import app.dialog.actions.ShowOverlayAction
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.UiEvent

class MessageDialogHandler(
    val activity: Activity,
) : EffectHandler<UiEvent.ErrorDialogEvent> {
    override suspend fun handle(effect: Effect2) {
        val event = effect as UiEvent.ErrorDialogEvent
        ErrorHandler.handle(activity, event.throwable, event.onResult, ShowOverlayAction(activity, event))
    }
}
