/*
 * Callback that hands a URL and an optional extra to the activity's web view model for external
 * navigation.
 */
package co.vellezo.offerwall.base.ui

internal class NavigateExternalLambda(
    private val owner: WebBaseActivity,
) : (String, String?) -> Unit {

    override fun invoke(url: String, extra: String?) {
        owner.webViewModel.navigateExternal(url, extra)
    }
}
