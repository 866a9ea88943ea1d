/*
 * Shows a snackbar naming the folder that is the move target, with the event's own callback
 * attached to the snackbar's action button.
 */
package app.effect2

import android.app.Activity
import android.view.View
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.factory.MessageDialog
import com.garlatec.android.R
import fenberia.event.FolderEvent.FolderMoveEvent

class FolderMoveSnackbarAction(private val activity: Activity) : EffectHandler<FolderMoveEvent> {

    override suspend fun handle(effect: Effect2) {
        val e = effect as FolderMoveEvent
        val snackbar = MessageDialog
        // The content view must exist, or the assertion throws.
        val parentView = activity.findViewById<View>(android.R.id.content)!!

        // A null target title is shown as the default folder name.
        val targetName = e.targetTitle ?: activity.resources.getString(R.string.default_folder)
        val title = activity.getString(R.string.snack_bar_folder_move_format, targetName)

        snackbar.showSnackbar(
            parentView,
            activity,
            title,
            null,
            R.string.snack_bar_folder_move_ok,
            e.callBack,
        )
    }
}
