package banner

import app.filter.state2.SingleGroupState

/**
 * Stores the entered query as the keyword of [state].
 */
class SearchQueryHandler(
    private val state: SingleGroupState,
) {
    operator fun invoke(query: String) {
        // Only the keyword is updated here; no search is submitted.
        state.keywordState.value = query
    }
}
