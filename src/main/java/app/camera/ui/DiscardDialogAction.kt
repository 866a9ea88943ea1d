package app.camera.ui

import app.coupon.list.BackStackNavigator
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity

/**
 * Asks for confirmation before the story being uploaded is thrown away.
 */
class DiscardDialogAction(
    val activity: CalvaNoStoryUploadActivity,
    val navigator: BackStackNavigator
) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        // Runs once the story has been discarded
        val onDiscarded = UploadFinishHandler(activity, navigator)
        // UploadFinishHandler runs only after the user confirms the discard in the dialog; the
        // editor's close is logged first.
        viewModel.confirmDiscard {
            viewModel.screenContext.tracker.trackEvent(viewModel.closeEventValue)
            onDiscarded.invoke()
        }
    }
}
