/*
 * Returns the market-enabled flag from the host's web view model each time it is called.
 */
package co.vellezo.offerwall.base.ui

internal class MarketEnabledLambda(
    private val host: WebBaseActivity
) : Function0<Any?> {
    override fun invoke(): Any? {
        return host.webViewModel.isMarketEnabled
    }
}
