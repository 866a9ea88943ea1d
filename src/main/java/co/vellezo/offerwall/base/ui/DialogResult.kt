package co.vellezo.offerwall.base.ui

/**
 * The user's answer to a JS alert or confirm dialog.
 */
internal enum class DialogResult {
    CONFIRM,
    CANCEL,
}
