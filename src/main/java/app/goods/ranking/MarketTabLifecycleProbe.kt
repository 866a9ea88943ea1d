package app.goods.ranking

import kotlinx.coroutines.CoroutineScope

/**
 * Started in the market tab's view scope: builds one page per market type once the types have
 * loaded, and selects the saved or last visited type.
 */
class MarketTabLifecycleProbe(private val host: RankingMarketTabFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MarketTabsLauncher(host).start(scope)
    }
}
