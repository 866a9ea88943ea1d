/*
 * Callable that tells the owning activity's web view model to fall back to the native list.
 */
package co.vellezo.offerwall.base.ui

internal class FallbackToNativeLambda(
    private val owner: WebBaseActivity,
) : () -> Unit {
    override operator fun invoke() {
        owner.webViewModel.fallbackToNativeList()
    }
}
