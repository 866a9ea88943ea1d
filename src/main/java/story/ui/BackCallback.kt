/*
 * Adapts the listener's back event to a no-argument function value.
 */
package story.ui

import app.filter.sync.StoryProfileListener

class BackCallback(
    private val receiver: StoryProfileListener,
) : () -> Unit {

    override fun invoke() {
        receiver.onBack()
    }
}
