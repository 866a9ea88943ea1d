/*
 * Fetches the pieces of one goods item. The declared return type is nullable, so callers must
 * handle null as well as a list.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.commerce.domain.dto.goods.GoodsPieces
import retrofit2.http.GET
import retrofit2.http.Path

@JvmSuppressWildcards
interface GoodsPiecesAPI {
    @GET("goods/{goods_sno}/pieces/")
    suspend fun getGoodsPieces(
        @Path("goods_sno") goodsSno: Long,
    ): List<GoodsPieces>?
}
