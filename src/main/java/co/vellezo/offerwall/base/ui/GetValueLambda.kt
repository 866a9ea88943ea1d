/*
 * A suspending lookup that passes a key to the host's web view model.
 */
package co.vellezo.offerwall.base.ui

internal class GetValueLambda(
    private val host: WebBaseActivity
) {
    suspend operator fun invoke(key: String): Any? {
        return host.webViewModel.getValue(key)
    }
}
