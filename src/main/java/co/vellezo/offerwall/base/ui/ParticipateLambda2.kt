/*
 * Forwards a participate request for the given id to the web activity's view model.
 */
package co.vellezo.offerwall.base.ui

internal class ParticipateLambda2(private val context: WebBaseActivity) : (Int) -> Unit {
    override fun invoke(id: Int) {
        context.webViewModel.participate(id)
    }
}
