/*
 * Keeps market favorite flags as MarketFavorite2 rows and mirrors the two state-update calls into
 * the shared FavoriteStateStore map. Incoming FavoriteableMarket or MarketFavorite lists are
 * converted to rows and written in bulk. Single changes go through an upsert or a state update.
 * observeMarketFavorites turns the per-market row Flow back into MarketFavorite values.
 */
package app.cache.dao

import market.MarketFavorite2
import app.config.source.MarketFavoriteStore
import com.meltatec.feature.ably.domain.entity.market.MarketFavorite
import com.meltatec.feature.commerce.domain.entity.market.FavoriteableMarket
import database.EntityDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

abstract class MarketFavoriteRepository : EntityDao<MarketFavorite2>(), MarketFavoriteStore {

    abstract suspend fun upsertMarketFavoriteRow(
        row: MarketFavorite2,
    )

    abstract suspend fun insertMarketFavoriteRows(
        rows: ArrayList<MarketFavorite2>,
    )

    abstract fun queryMarketFavorite(sno: Long): Flow<MarketFavorite2?>

    abstract suspend fun updateFavoriteState(
        sno: Long,
        isFavorite: Boolean,
    )

    /**
     * A market counts as favorite exactly when its favorite field is non-null, so a market with
     * favorite = null becomes a row with isFavorite = false.
     */
    override suspend fun replaceMarketFavorites(markets: List<FavoriteableMarket>) {
        val favorites = markets.mapTo(ArrayList(markets.size)) {
            MarketFavorite2(
                marketSno = it.sno,
                isFavorite = it.favorite != null,
            )
        }
        insertMarketFavoriteRows(favorites)
    }

    override suspend fun setMarketFavorite(
        marketSno: Long,
        isFavorite: Boolean,
    ) {
        upsertMarketFavoriteRow(
            MarketFavorite2(
                marketSno = marketSno,
                isFavorite = isFavorite,
            ),
        )
    }

    /**
     * Returns the shared map itself, so a caller's changes alter the state that every other reader
     * of FavoriteStateStore sees.
     */
    override fun snapshotFavoriteMap(): MutableMap<Long, Boolean> {
        return FavoriteStateStore.states
    }

    override suspend fun saveMarketFavorites(markets: List<MarketFavorite>) {
        insertAll(
            markets.mapTo(ArrayList(markets.size)) {
                MarketFavorite2(
                    marketSno = it.marketSno,
                    isFavorite = it.isFavorited,
                )
            },
        )
    }

    /**
     * Null emissions for an absent row are dropped, and repeats equal to the last MarketFavorite
     * are skipped.
     */
    override fun observeMarketFavorites(marketSno: Long): Flow<MarketFavorite> =
        queryMarketFavorite(marketSno)
            .filterNotNull()
            .map {
                MarketFavorite(
                    marketSno = it.marketSno,
                    isFavorited = it.isFavorite,
                )
            }
            .distinctUntilChanged()

    override suspend fun removeMarketFavorite(marketSno: Long) {
        // The map entry is set before the suspending database call, so snapshotFavoriteMap
        // reflects it while the write is still pending.
        FavoriteStateStore.states[marketSno] = true
        updateFavoriteState(marketSno, true)
    }

    override suspend fun fetchMarketFavorite(marketSno: Long) {
        FavoriteStateStore.states[marketSno] = false
        updateFavoriteState(marketSno, false)
    }
}
