/*
 * Builds one page of a market's style feed from two calls made one after the other: first the
 * review page, then the market's head. An exception from either call reaches the caller, so no
 * partly built feed is returned. Each review item is mapped into a domain `Review`, and the market
 * into a `UserStyleMarket`, with empty or `-1` values filling any missing fields. The style
 * categories are passed through without change.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.MarketAPI
import com.meltatec.feature.ably.data.api.ReviewAPI
import com.meltatec.feature.ably.domain.dto.Review
import com.meltatec.feature.ably.domain.dto.StyleFeed
import com.meltatec.feature.ably.domain.dto.UserStyleCategory
import com.meltatec.feature.ably.domain.dto.UserStyleMarket
import com.meltatec.feature.ably.domain.dto.UserStyleMarketType
import com.meltatec.feature.ably.domain.repository.UserStyleRepository
import network.ApiProvider

/**
 * The market style feed over the server's style reviews (markets/{sno}/style-reviews): each page's
 * reviews as the feed's reviews, with the market's head (markets/{sno}) as the feed's market.
 */
class UserStyleRepositoryImpl(
    apiProvider: ApiProvider
) : UserStyleRepository, ApiProvider by apiProvider {

    /**
     * Both API clients are made once per repository through the delegated `ApiProvider.createApi`.
     */
    private val reviewApi = createApi(ReviewAPI::class.java)

    private val marketApi = createApi(MarketAPI::class.java)

    override suspend fun getMarketStyleFeed(marketSno: Long, categorySno: Long?, cursorSno: Long?, order: String): StyleFeed {
        val page = reviewApi.getMarketStyleReviews(marketSno, categorySno, cursorSno, order)
        val market = marketApi.getMarketMain(marketSno).market
        // Each page item wraps its review in `item`, so the items are unwrapped before the fields
        // are copied.
        val reviews = page.items.map { it.item }.map {
            Review(
                sno = it.sno, memberSno = it.memberSno, contents = it.contents, writer = it.writer,
                goodsOption = it.goodsOption, images = it.imagesWebp, imagesWebp = it.imagesWebp,
                representativeImageAspectRatio = it.representativeImageAspectRatio, height = it.height,
                weight = it.weight, reviewLikesCount = it.reviewLikesCount, reviewLike = it.reviewLike,
                createdAt = it.createdAt,
            )
        }
        // When the market has no type, the feed gets `UserStyleMarketType(-1, "")`. A null name,
        // age tags or style tags become empty.
        return StyleFeed(
            reviews,
            page.nextCursor,
            UserStyleMarket(
                market.sno, market.name.orEmpty(),
                UserStyleMarketType(market.marketType?.sno ?: -1L, market.marketType?.name.orEmpty()),
                market.ageTags.orEmpty(), market.styleTags.orEmpty(), market.favoritesCount,
                // the market's head counts its new goods only
                market.newGoodsCount,
            ),
        )
    }

    /**
     * The server's category list is returned as it is.
     */
    override suspend fun getMarketUserStyleCategory(marketSno: Long): List<UserStyleCategory> =
        reviewApi.getMarketUserStyleCategory(marketSno)
}
