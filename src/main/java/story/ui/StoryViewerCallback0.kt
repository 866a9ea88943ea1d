/*
 * Zero-argument function object that calls the listener's onSettingsClicked handler.
 */
package story.ui

import app.filter.sync.StoryProfileListener

class StoryViewerCallback0(private val receiver: StoryProfileListener) :
    () -> Unit {
    override fun invoke() {
        receiver.onSettingsClicked()
    }
}
