/*
 * Runs when the DebouncedSender delivers a key. It calls onDisplay, then sets the executed flag,
 * then adds the key to the tracker's set.
 */
package app.compose.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

internal class DelayedDisplayCollector(
    private val onDisplay: suspend () -> Unit,
    private val tracker: DisplayTracker,
    private val flagState: MutableState<Boolean>,
) : suspend (Long) -> Unit {
    override suspend operator fun invoke(key: Long) {
        onDisplay()
        // The sender is built on the IO scope, so the MutableState write is moved to Main.
        withContext(Dispatchers.Main) {
            DisplayFlagSetter(flagState).set()
        }
        // Once the key is recorded, DisplayCheckLambda returns early for it.
        @Suppress("UNCHECKED_CAST")
        (tracker.displaySet as MutableSet<Long>).add(key)
    }

    private class DisplayFlagSetter(private val flagState: MutableState<Boolean>) {
        fun set() { flagState.value = true }
    }
}
