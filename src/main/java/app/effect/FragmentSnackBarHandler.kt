/*
 * Shows a snackbar on a fragment's view for a SnackbarEvent, using its message, action label
 * resource and action callback, and passing no message resource.
 */
package app.effect

import androidx.fragment.app.Fragment
import app.activity.SnackbarHelper
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.DialogRoute

internal class FragmentSnackBarHandler(
    val fragment: Fragment,
    val snackBarProvider: SnackbarHelper,
) : EffectHandler<DialogRoute.SnackbarEvent> {
    override suspend fun handle(effect: Effect2) {
        val event = effect as DialogRoute.SnackbarEvent
        val view = fragment.view
        val activity = fragment.activity
        // Before the view exists or after the fragment detaches, view or activity is null and the
        // event is dropped silently.
        if(view!=null && activity!=null) {
            snackBarProvider.showSnackbar(
                view,
                activity,
                event.message,
                null,
                actionResId = event.actionRes,
                onActionClick = event.action
            )
        }
    }
}
