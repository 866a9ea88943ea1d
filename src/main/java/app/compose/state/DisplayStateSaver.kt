/*
 * Saves a DisplayState as a one-element list holding displaySet. The displayedFlag is not saved.
 */
package app.compose.state

import androidx.compose.runtime.saveable.SaverScope

internal class DisplayStateSaver : (SaverScope, DisplayState) -> List<Any> {
    override fun invoke(scope: SaverScope, state: DisplayState): List<Any> =
        listOf(state.displaySet)
}
