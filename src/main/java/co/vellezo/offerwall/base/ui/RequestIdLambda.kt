/*
 * Supplier that reads the web view model's requestId each time it is called.
 */
package co.vellezo.offerwall.base.ui

internal class RequestIdLambda(private val owner: WebBaseActivity) : () -> Any? {
    override fun invoke(): Any? {
        return owner.webViewModel.requestId
    }
}
