/*
 * Shows a snackbar confirming that something was added to a folder; its action opens either the
 * event's own deeplink or the added folder's detail screen. The message and the target both come
 * from the event's snackbar model when present. Otherwise they fall back to defaults built from
 * the folder.
 */
package app.effect2

import android.app.Activity
import android.view.View
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.factory.MessageDialog
import app.navigation.NavigationRequest
import app.navigation.NavigationRequest.DeeplinkFactory
import com.garlatec.android.R
import fenberia.event.FolderEvent.FenbeRiaSlideEvent

class FolderAddSnackbarAction(private val activity: Activity) : EffectHandler<FenbeRiaSlideEvent> {

    override suspend fun handle(effect: Effect2) {
        val e = effect as FenbeRiaSlideEvent
        val fenbeRia = e.fenbeRia
        val folder = e.folder

        val snackbarModel = fenbeRia.snackbar
        // A null folder title falls back to the default folder name inside the format string.
        val message = snackbarModel?.message ?: run {
            val name = folder.title ?: activity.resources.getString(R.string.default_folder)
            activity.resources.getString(R.string.snack_bar_folder_add_format, name)
        }

        val listener = FolderAddActionCallback(
            e,
            activity,
            snackbarModel?.deeplink?.let { DeeplinkFactory.create(it) }
                ?: NavigationRequest(
                    "com.meltatec.intent.action.FOLDER_DETAIL",
                    extras = mapOf("folder_sno" to folder.sno),
                ),
        )

        // The non-null assertion requires the activity's content view to exist.
        val parentView = activity.findViewById<View>(android.R.id.content)!!
        MessageDialog.showSnackbar(
            parentView,
            activity,
            message,
            null,
            R.string.snack_bar_folder_move_ok,
            listener,
        )
    }
}
