package market

import androidx.room.Entity

/** The cached favorite flag of one market (table CacheMarketFavorite). */
@Entity(tableName = "CacheMarketFavorite", primaryKeys = ["marketSno"])
data class MarketFavorite2(
    val marketSno: Long,
    val isFavorite: Boolean,
) {
    /**
     * Prints CacheMarketFavorite rather than this type's name, so logs show that label.
     */
    override fun toString(): String {
        return "CacheMarketFavorite(marketSno=$marketSno, isFavorite=$isFavorite)"
    }
}
