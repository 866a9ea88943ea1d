/*
 * Function object that finishes the given RecognitionActivity when invoked, closing the screen.
 */
package recognition.ui.card

import com.meltatec.feature.recognition.ui.RecognitionActivity

// 액티비티 종료 클래스
class ActivityFinisher(
    private val activity: RecognitionActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
