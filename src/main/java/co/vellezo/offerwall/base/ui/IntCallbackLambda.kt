/*
 * Callable that forwards an Int to the owner adapter's notifyAdClick.
 */
package co.vellezo.offerwall.base.ui

internal class IntCallbackLambda(
    private val owner: AdListAdapter,
) : (Int) -> Unit{
    override operator fun invoke(c: Int) {
        owner.notifyAdClick(c)
    }
}
