package app.itemevent

import androidx.lifecycle.Lifecycle
import app.assembly.ReloadAction
import app.liveprofile.LiveProfileBadgeList

/**
 * The live badge list's lifecycle handler: back on the screen after a badge was opened
 * ([LiveProfileBadgeList.reloadReserved]), it asks the screen to reload the list's component
 * (the profiles' live status may have changed meanwhile).
 */
class ItemEventHandler(private val list: LiveProfileBadgeList) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && list.reloadReserved) {
            list.screenContext.dispatchAim(ReloadAction(list.listId, emptyMap()))
        }
    }
}
