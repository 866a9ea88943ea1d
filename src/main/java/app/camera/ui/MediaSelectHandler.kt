/*
 * Handles a picked media item for the story reply activity: hands it to the activity's view model
 * with the CLICK_SELECT_MEDIA event, then navigates to the editor.
 */
package app.camera.ui

import analytics.AnalyticsEvent
import app.coupon.list.BackStackNavigator
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity
import story.PickableMedia

class MediaSelectHandler(
    val activity: CalvaNoStoryReplyActivity,
    val navigator: BackStackNavigator
) : (PickableMedia) -> Unit {

    override fun invoke(media: PickableMedia) {
        val viewModel = activity.viewModel
        viewModel.onMediaPrepared(media, AnalyticsEvent.CLICK_SELECT_MEDIA)
        navigator.navigateToEditor()
    }
}
