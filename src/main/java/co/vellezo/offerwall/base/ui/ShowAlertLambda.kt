package co.vellezo.offerwall.base.ui

/**
 * Shows the web page's alert with its one button; the callback hears true once it is pressed.
 */
internal class ShowAlertLambda(private val host: WebBaseActivity) : (String, String, (Boolean) -> Unit) -> Unit {
    override fun invoke(message: String, positiveButtonText: String, onResult: (Boolean) -> Unit) {
        host.showDialog(
            message = message,
            positiveText = positiveButtonText,
            onPositiveClick = { onResult(true) },
        )
    }
}
