/*
 * A no-arg function that calls showError on the given StoryView.
 */
package story.ui

import app.lorsadex.presenter.StoryView

internal class PlayerPauseInvoker(
    private val receiver: StoryView,
) : () -> Unit {
    override fun invoke() {
        receiver.showError()
    }
}
