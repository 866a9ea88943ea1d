/*
 * Callback that stores a Compose crop rectangle in the activity view model's cropRect as an
 * Android Rect.
 */
package recognition.ui.card

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import com.meltatec.feature.recognition.ui.RecognitionActivity

//카드 인식 영역을 뷰모델에 전달하는 클래스
class ActivityStateUpdater(
    private val activity: RecognitionActivity
) : (Rect) -> Unit {
    override fun invoke(cropRegion: Rect) {
        // toAndroidRect truncates each float edge to an int, so 10.7 becomes 10.
        activity.viewModel.cropRect = cropRegion.toAndroidRect()
    }
}
