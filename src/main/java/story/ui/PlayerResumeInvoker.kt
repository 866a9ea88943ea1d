/*
 * A no-arg function that calls showLoading on the given StoryView.
 */
package story.ui

import app.lorsadex.presenter.StoryView

internal class PlayerResumeInvoker(
    private val receiver: StoryView,
) : () -> Unit {
    override fun invoke() {
        receiver.showLoading()
    }
}
