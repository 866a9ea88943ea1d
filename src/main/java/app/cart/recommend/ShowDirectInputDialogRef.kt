package app.cart.recommend

/**
 * FenbeRiaPresenter's folder-use confirm dialog as the like use case takes it: true when the user
 * chose to use folders.
 */
class ShowDirectInputDialogRef(private val receiver: FenbeRiaPresenter) {
    suspend operator fun invoke(): Boolean = receiver.showDirectInputDialog()
}
