/*
 * Asks the user to confirm leaving the photo editor and closes it with a null result only on a
 * positive answer.
 */
package app.photopicker

import app.navigation.DialogEvent
import app.navigation.ResultEvent
import com.garlatec.android.R

/**
 * 취소 확인
 * @property viewModel 사진 편집 뷰모델
 */
internal class ExitConfirmAction(private val viewModel: PhotoEditorViewModel) {
    suspend fun execute() {
        // runEffect suspends until the dialog is answered; declining leaves the editor open.
        if (viewModel.screenContext.runEffect(
                DialogEvent.DialogParams(
                    messageRes = R.string.feat_photo_editor_exit_confirm,
                    positiveTextRes = R.string.feat_photo_editor_ok,
                    negativeTextRes = R.string.feat_photo_editor_cancel,
                )
            )
        ) {
            viewModel.emit(
                ResultEvent(null)
            )
        }
    }
}
