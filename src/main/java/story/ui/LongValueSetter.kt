/*
 * A (Long) -> Unit that stores each value it receives in the receiver's pendingSelection.
 */
package story.ui

import app.slider.ProfileSelectionState

internal class LongValueSetter(
    private val receiver: ProfileSelectionState,
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        receiver.pendingSelection.value = value
    }
}
