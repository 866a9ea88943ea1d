/*
 * Shows a snackbar on the activity's content view for a ToastEvent, passing its message, message
 * resource, action label and action callback to SnackbarHelper.
 */
package app.effect

import android.app.Activity
import android.view.View
import app.activity.SnackbarHelper
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.DialogRoute

internal class SnackBarHandler(
    val activity: Activity,
    val snackBarProvider: SnackbarHelper,
) : EffectHandler<DialogRoute.ToastEvent> {
    override suspend fun handle(effect: Effect2) {
        val event = effect as DialogRoute.ToastEvent
        // The !! throws NullPointerException if the content view cannot be found.
        val view = activity.findViewById<View>(android.R.id.content)!!
        snackBarProvider.showSnackbar(
            view,
            activity,
            event.message,
            event.messageRes,
            actionResId = event.actionRes,
            onActionClick = event.onAction
        )
    }
}
