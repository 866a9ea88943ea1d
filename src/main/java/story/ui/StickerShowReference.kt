/*
 * Function object forwarding an action button and its integer argument to the listener's
 * onStoryViewed handler.
 */
package story.ui

import app.filter.sync.StoryProfileListener
import story.StoryActionButton

class StickerShowReference(private val receiver: StoryProfileListener) :
    (StoryActionButton, Int) -> Unit {
    override fun invoke(s: StoryActionButton, counter: Int) {
        receiver.onStoryViewed(s, counter)
    }
}
