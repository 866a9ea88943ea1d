/*
 * Exposes the listener's follow toggle as a no-argument function value.
 */
package story.ui

import app.filter.sync.StoryProfileListener

class FollowToggleCallback(
    private val receiver: StoryProfileListener,
) : () -> Unit {

    override fun invoke() {
        receiver.onFollowToggled()
    }
}
