/*
 * Suspend function object that returns the owner's web view model Google ad id, which may be null.
 */
package co.vellezo.offerwall.base.ui

internal class GoogleAdIdFetchLambda(private val owner: WebBaseActivity) : suspend () -> String? {
    override suspend fun invoke(): String? {
        return owner.webViewModel.getGoogleAdId()
    }
}
