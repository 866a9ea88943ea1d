package app.dialog2

import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for a dialog: observable visibility plus a hide() call.
 */
interface DialogState {
    // 다이얼로그 가시성 상태
    val visibleState: StateFlow<Boolean>

    // 다이얼로그 숨기기
    fun hide()
}
