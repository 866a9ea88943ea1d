package com.meltatec.feature.ably.data.api

import com.meltatec.feature.commerce.domain.dto.goods.GoodsPieces
import dd0.GET
import dd0.Path

@JvmSuppressWildcards
interface GoodsPiecesAPI {
    /**
     * The return type is nullable, so callers must handle null as well as an empty list.
     */
    @GET("goods/{goods_sno}/pieces/")
    suspend fun getGoodsPieces(
        @Path("goods_sno") goodsSno: Long,
    ): List<GoodsPieces>?
}
