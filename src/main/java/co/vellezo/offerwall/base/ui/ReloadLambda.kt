package co.vellezo.offerwall.base.ui

/**
 * Invoking it reloads the current page of the given activity.
 */
class ReloadLambda(private val context: BaseWebActivity) : () -> Unit {
    override fun invoke() {
        context.reloadPage()
    }
}
