/*
 * Callback that passes a view URL and its source to the activity's web view model for processing.
 */
package co.vellezo.offerwall.base.ui

internal class ProcessViewUrlLambda(
    private val owner: WebBaseActivity,
) : (String, String) -> Unit {

    override fun invoke(viewUrl: String, from: String) {
        owner.webViewModel.processViewUrl(viewUrl, from)
    }
}
