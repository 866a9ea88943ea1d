/*
 * Error callback for a story whose detail failed to load. It adds the story sno to the failed set.
 * When the error is a ResponseKnownException with a non-blank detail message, it also records that
 * message under the sno. If the story is still the current one on a shown page, it logs an error
 * impression, which trackStoryDisplay lets through only once per sno.
 */
package app.lorsadex.presenter

import com.garlatec.android.util.exception.ResponseKnownException
import kotlinx.coroutines.flow.update

class ShowPageErrorHandler(
    private val owner: StoryPresenter,
    private val storySno: Long,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val knownMessage = (throwable as? ResponseKnownException)?.detail?.message
        owner.screenState.state.update { state ->
            state.copy(
                failedStorySnos = state.failedStorySnos + storySno,
                failedStoryMessages = state.failedStoryMessages.let { messages ->
                    if (knownMessage.isNullOrBlank()) {
                        messages
                    } else {
                        messages + (storySno to knownMessage)
                    }
                },
            )
        }
        if (owner.isCurrentStory(storySno)) {
            owner.trackStoryDisplay(owner.screenState.currentState.currentIndex, storySno, isError = true)
        }
    }
}
