/*
 * Invoking it copies the profileSno of the receiver's current profile into its lastSelection
 * value.
 */
package story.ui

import app.slider.ProfileSelectionState

private class SelectionSyncFunction(
    private val receiver: ProfileSelectionState
) : Function0<Unit> {
    override fun invoke() {
        val p = receiver
        val value = p.profile.value.profileSno
        p.lastSelection.value = value
    }
}
