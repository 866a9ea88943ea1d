/*
 * Holds one store entry of any TYPE and turns it into a brand or market entity. Neither conversion
 * reads type, so the caller decides which conversion fits the entry.
 */
package com.meltatec.feature.ably.domain.entity.store

import com.meltatec.feature.ably.domain.entity.brand.BrandCore
import com.meltatec.feature.ably.domain.entity.market.MarketCore
import com.meltatec.feature.ably.domain.entity.market.MarketFavorite

data class StoreCore(
    val type: TYPE,
    val sno: Long,
    val profile: String?,
    val name: String,
    val description: String?,
    val deeplink: String,
    val goodsImages: List<String>?,
    val favoritesCount: Int?,
    val favorite: MarketFavorite?,
) {
    enum class TYPE {
        MARKET,
        BRAND,
        BRAND_WITH_IMAGE,
        LICENSED_IP,
    }

    /**
     * Drops type, favoritesCount and favorite, and passes the nullable fields through unchanged.
     */
    fun toBrandCore(): BrandCore {
        return BrandCore(
            sno = sno,
            name = name,
            profile = profile,
            description = description,
            deeplink = deeplink,
            goodsImages = goodsImages,
        )
    }

    /**
     * Throws IllegalArgumentException when profile or favorite is null, while favoritesCount and
     * goodsImages may stay null.
     */
    fun toMarketCore(): MarketCore {
        return MarketCore(
            sno = sno,
            name = name,
            profile = requireNotNull(profile),
            description = description,
            favoritesCount = favoritesCount,
            favorite = requireNotNull(favorite),
            goodsImages = goodsImages,
            deeplink = deeplink,
        )
    }
}
