/*
 * Forwards an ad impression (ad id, tab slug, tag slug) to the web activity's view model and
 * returns its result.
 */
package co.vellezo.offerwall.base.ui

internal class ImpressionLambda(private val presenter: WebBaseActivity) : (Int, String, String) -> Any? {
    override fun invoke(adId: Int, tabSlug: String, tagSlug: String): Any? {
        return presenter.webViewModel.addImpression(adId, tabSlug, tagSlug)
    }
}
