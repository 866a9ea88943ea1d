package banner

import app.filter.state2.SingleGroupState

/**
 * Resets search state back to the default (unselected, empty keyword)
 * and submits the search.
 */
class SearchResetHandler(
    private val state: SingleGroupState,
) {
    /**
     * Both values are reset before submitSearch is called.
     */
    operator fun invoke() {
        state.selectedState.value = false
        state.keywordState.value = ""
        state.submitSearch()
    }
}
