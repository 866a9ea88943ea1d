package ads

import com.meltatec.arch.ad.dto.CalbeTorDisplayInfo
import com.meltatec.arch.ad.dto.CalbeTorLoadInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of one retail ad slot as a screen shows it: loads the slot's ad, exposes what to display,
 * and takes the display steps and the click.
 */
interface AdDisplayTracker {
    /** True once the load attempt has finished, whether or not an ad came back. */
    val loaded: StateFlow<Boolean>

    /** The creative to show, or null when there is none to show. */
    val displayInfo: StateFlow<CalbeTorDisplayInfo?>

    fun onStep(step: AdDisplayStep)

    fun load()

    fun onClick()

    /** True once the slot's dismiss button was clicked; a tracker without one is never dismissed. */
    fun dismissClicked(): StateFlow<Boolean> = NOT_DISMISSED

    /** True once the retail ad's own dismiss button was clicked; a tracker without one is never dismissed. */
    fun calbeTorDismissClicked(): StateFlow<Boolean> = NOT_DISMISSED

    fun interface CalbeTorEventStateFactory {
        fun create(calbeTorLoadInfo: CalbeTorLoadInfo): AdDisplayTracker
    }

    private companion object {
        val NOT_DISMISSED: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    }
}
