/*
 * Shows a fixed bookmark-confirmation snackbar on the activity's content view and forwards the
 * event's callback as the action handler.
 */
package app.effect2

import android.app.Activity
import android.view.View
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.factory.MessageDialog
import com.garlatec.android.R
import fenberia.event.FolderEvent.CallbackEvent

class OutfitBookmarkSnackbarAction(private val activity: Activity) : EffectHandler<CallbackEvent> {

    override suspend fun handle(effect: Effect2) {
        // Any other effect type that reaches this handler fails the cast with a
        // ClassCastException.
        val e = effect as CallbackEvent
        val snackbar = MessageDialog
        val parentView = activity.findViewById<View>(android.R.id.content)!!
        snackbar.showSnackbar(
            parentView,
            activity,
            activity.resources.getString(R.string.snack_bar_outfit_bookmark),
            null,
            R.string.snack_bar_outfit_mock_ok,
            e.callback,
        )
    }
}
