package app.story.ui

import androidx.compose.ui.focus.FocusRequester

// Suspend action run on the captured state
class ResetImageSearch(private val state: FocusRequester) {
    /**
     * Passes the state captured at construction to FocusRequester.b.
     */
    suspend fun invoke() {
        state.requestFocus()
    }
}
