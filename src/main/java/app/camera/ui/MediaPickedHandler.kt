package app.camera.ui

import analytics.AnalyticsEvent
import app.coupon.list.BackStackNavigator
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity
import story.PickableMedia

/**
 * 미디어 선택 핸들러.
 * 선택된 미디어를 업로드 뷰모델에 넘기고 pickerController로 다음 단계로 이동.
 */
class MediaPickedHandler(
    val activity: CalvaNoStoryUploadActivity,
    val pickerController: BackStackNavigator,
) : (PickableMedia) -> Unit {
    override fun invoke(pickableMedia: PickableMedia) {
        // The media is handed to the view model before navigating. The only difference from
        // MediaCaptureCompleteHandler is the analytics event sent here.
        activity.havingViewModel().onMediaPrepared(pickableMedia, AnalyticsEvent.CLICK_SELECT_MEDIA)
        pickerController.navigateToEditor()
    }
}
