/*
 * Stores a string key and value in the host's web view model when called.
 */
package co.vellezo.offerwall.base.ui

internal class PutValueLambda(
    private val host: WebBaseActivity
) : Function2<String, String, Unit> {
    override fun invoke(key: String, value: String) {
        host.webViewModel.putValue(key, value)
    }
}
