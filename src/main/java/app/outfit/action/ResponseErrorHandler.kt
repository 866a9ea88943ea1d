package app.outfit.action

import app.navigation.UiEvent
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.R

/**
 * 오류 표시 핸들러 — 오류 발생 시 에러 다이얼로그 이벤트를 발행한다.
 *
 * [ignoreConflict]가 true이면 HTTP 409 응답은 무시한다.
 */
class ResponseErrorHandler(
    val ignoreConflict: Boolean,
    emptyAction: EmptyAction,
    val dependencies: ScreenDependencies,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Conflict is skipped only when all three hold; any other error, including a 409 while
        // ignoreConflict is false, reaches the dialog.
        if (error is ResponseKnownException && error.statusCode == 409 && ignoreConflict) {
            return
        }
        dependencies.screenContext.emit(UiEvent.ErrorDialogEvent(error, R.string.error_title))
    }
}
