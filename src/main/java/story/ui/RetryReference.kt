/*
 * Callable object that forwards every invocation to the listener's onRetry.
 */
package story.ui

import app.filter.sync.StoryProfileListener

class RetryReference(private val receiver: StoryProfileListener) : Function0<Unit> {
    override operator fun invoke() {
        receiver.onRetry()
    }
}
