package app.dialog2

/**
 * Callbacks for the dialog's confirm and dismiss buttons, supplied by its owner.
 */
interface DialogActions {
    // 확인 버튼 클릭
    fun onConfirm()

    // 취소 버튼 클릭
    fun onDismiss()
}
