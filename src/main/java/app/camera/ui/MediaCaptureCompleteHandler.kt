/*
 * Hands captured media to the upload activity's view model, tagged with the capture-complete
 * analytics event, then asks the navigator for the editor step.
 */
package app.camera.ui

import analytics.AnalyticsEvent
import app.coupon.list.BackStackNavigator
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity
import story.PickableMedia

/** 촬영 완료된 미디어를 업로드 뷰모델에 넘기고 다음 단계로 이동. */
class MediaCaptureCompleteHandler(
    val activity: CalvaNoStoryUploadActivity,
    val pickerController: BackStackNavigator,
) : (PickableMedia) -> Unit {
    override fun invoke(mediaSource: PickableMedia) {
        // This matches the picked-media flow except for the event.
        activity.havingViewModel().onMediaPrepared(mediaSource, AnalyticsEvent.COMPLETE_CAPTURE_MEDIA)
        pickerController.navigateToEditor()
    }
}
