/*
 * Callable that runs the owner adapter's onFooterClick callback.
 */
package co.vellezo.offerwall.base.ui

internal class InvokeCallbackLambda(
    private val owner: AdListAdapter,
) : () -> Unit {
    override operator fun invoke() {
        owner.onFooterClick.invoke()
    }
}
