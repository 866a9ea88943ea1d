package app.effect2

import android.app.Activity
import app.activity.handleEffect
import app.navigation.NavigationRequest
import fenberia.event.FolderEvent.FenbeRiaSlideEvent

/**
 * The folder-add snackbar's action: the event's own callback runs first, then [request] opens from
 * [activity] (the response's deeplink, or the folder's detail screen).
 */
class FolderAddActionCallback(
    private val event: FenbeRiaSlideEvent,
    private val activity: Activity,
    private val request: NavigationRequest,
) : () -> Unit {
    override fun invoke() {
        event.preCallback()
        request.handleEffect(activity, null)
    }
}
