/*
 * Error callback for a failed initial load: clears the initializing flag and marks the summary as
 * loaded, so start() won't run again.
 */
package app.lorsadex.presenter

import kotlinx.coroutines.flow.update

class ClearLoadingHandler(
    private val owner: StoryPresenter,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        owner.initializing = false
        owner.screenState.state.update {
            it.copy(isSummaryLoaded = true)
        }
    }
}
