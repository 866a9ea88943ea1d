package app.story.ui

import f3.d0_2

// Suspend action run on the captured state
class ResetImageSearch(private val state: d0_2) {
    /**
     * Passes the state captured at construction to d0_2.b.
     */
    suspend fun invoke() {
        d0_2.b(state)
    }
}
