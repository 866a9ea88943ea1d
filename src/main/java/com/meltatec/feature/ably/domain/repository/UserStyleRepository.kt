package com.meltatec.feature.ably.domain.repository

import com.meltatec.feature.ably.domain.dto.StyleFeed
import com.meltatec.feature.ably.domain.dto.UserStyleCategory

/** The members' style reviews of markets (the market style feed). */
interface UserStyleRepository {

    /**
     * A page of the style feed of the market [marketSno] in [order], of the style category
     * [categorySno] (all when null), after the review [cursorSno] (from the start when null).
     */
    suspend fun getMarketStyleFeed(
        marketSno: Long,
        categorySno: Long?,
        cursorSno: Long?,
        order: String,
    ): StyleFeed

    /** The style categories of the market [marketSno]'s style feed. */
    suspend fun getMarketUserStyleCategory(marketSno: Long): List<UserStyleCategory>
}
