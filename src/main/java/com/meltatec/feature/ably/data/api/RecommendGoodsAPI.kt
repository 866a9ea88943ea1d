/*
 * Fetches two recommendation lists for one goods item, both as ResponseRecommendGoods. The cart
 * endpoint takes goods_sno as a query parameter, and the like endpoint takes it in the path.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.goods.ResponseRecommendGoods
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface RecommendGoodsAPI {
    @GET("carts/add_cart_recommend/")
    suspend fun getRecommendGoodsByOtherGoods(
        @Query("goods_sno") goodsSno: Long,
    ): ResponseRecommendGoods

    @GET("goods/{goods_sno}/like_recommend/")
    suspend fun getRecommendGoodsByLike(
        @Path("goods_sno") goodsSno: Long,
    ): ResponseRecommendGoods
}
