package app.compose.state

import androidx.compose.runtime.saveable.listSaver
import o2.IntHolder

/**
 * Status representing the status of the Element
 *
 * @property displaySet keys of the elements already displayed
 */
class DisplayState(val displaySet: Set<Long> = LinkedHashSet()) : DisplayTracker {
    /**
     * Only the value 1 counts as displayed; any other value keeps tracking active.
     */
    val displayedFlag = IntHolder(0)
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
