/*
 * Retrofit interface with one suspending GET that puts the market serial into the path and returns
 * the market's banner wrapper.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.banner.ResponseMarketBanners
import retrofit2.http.GET
import retrofit2.http.Path

interface BannerAPI {
    @GET("markets/{market_sno}/banners/")
    suspend fun getMarketBanners(
        @Path("market_sno") marketSno: Long,
    ): ResponseMarketBanners
}
