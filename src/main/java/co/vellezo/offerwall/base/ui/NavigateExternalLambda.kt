package co.vellezo.offerwall.base.ui

internal class NavigateExternalLambda(
    private val owner: WebBaseActivity,
) : (url: String, extra: String?) -> Unit {

    override fun invoke(url: String, extra: String?) {
        // Passes both arguments to the web view model's navigateExternal unchanged.
        owner.getWebViewModel().navigateExternal(url, extra)
    }
}
