/*
 * No-argument callback object that forwards every call to the listener's onPreviousStory.
 */
package story.ui

import app.filter.sync.StoryProfileListener

class PreviousStoryReference(private val receiver: StoryProfileListener) : Function0<Unit> {
    override operator fun invoke() {
        receiver.onPreviousStory()
    }
}
