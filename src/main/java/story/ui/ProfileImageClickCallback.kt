/*
 * Wraps the listener's profile image click handler as a plain function value.
 */
package story.ui

import app.filter.sync.StoryProfileListener

class ProfileImageClickCallback(
    private val receiver: StoryProfileListener,
) : () -> Unit {

    override fun invoke() {
        receiver.onProfileImageClicked()
    }
}
