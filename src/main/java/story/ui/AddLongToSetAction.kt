/*
 * Adds the selected profile's current story number, converted to Long, to selectedIds; when that
 * number is null, nothing changes.
 */
package story.ui

import app.slider.ProfileSelectionState

internal class AddLongToSetAction(
    private val receiver: ProfileSelectionState,
) : () -> Unit {
    override fun invoke() {
        val selectedProfile = receiver.profile
        val state = receiver.selectedIds
        val currentStorySno = selectedProfile.value.currentStorySno
        if (currentStorySno != null) {
            state.value = state.value + currentStorySno.toLong()
        }
    }
}
