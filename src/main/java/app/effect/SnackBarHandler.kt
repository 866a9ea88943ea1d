package app.effect

import android.app.Activity
import android.view.View
import app.activity.SnackbarHelper
import app.effect3.Effect
import app.effect3.EffectHandler
import app.navigation.DialogRoute

class SnackBarHandler<T: Effect>(
    val activity: Activity,
    val snackBarProvider: SnackbarHelper,
) : EffectHandler {
    override suspend fun handle(effect: Effect) {
        val event = effect as DialogRoute.ToastEvent
        // android.R.id.content is the frame holding the activity's layout and serves as the
        // snackbar anchor.
        val view = activity.findViewById<View>(android.R.id.content)
        snackBarProvider.showSnackbar(
            view,
            activity,
            event.message,
            event.messageRes,
            actionResId = event.actionRes,
            action = event.action
        )
    }
}
