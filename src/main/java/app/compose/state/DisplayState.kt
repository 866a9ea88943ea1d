package app.compose.state

import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.mutableIntStateOf

/**
 * Status representing the status of the Element
 *
 * @property displaySet keys of the elements already displayed
 */
class DisplayState(override val displaySet: Set<Long> = LinkedHashSet()) : DisplayTracker {
    /**
     * Only the value 1 counts as displayed; any other value keeps tracking active.
     */
    val displayedFlag = mutableIntStateOf(0)
    override val isDisplayed: Boolean get() = displayedFlag.intValue == 1

    companion object {
        /**
         * Lets saveable state keep the recorded keys across recreation.
         */
        val Saver = listSaver<DisplayState, Any>(
            save = DisplayStateSaver(),
            restore = DisplayStateRestorer()
        )
    }
}
