/*
 * Suspending invoker that reads the session state at each call and runs the action only while it
 * is EDITING.
 */
package story.ui

import app.filter.sync.EditSession

class EditingStateAction(
    private val session: EditSession,
    private val action: () -> Unit,
) {
    suspend operator fun invoke() {
        if (this.session.state == EditSession.EditState.EDITING) {
            this.action()
        }
    }
}
