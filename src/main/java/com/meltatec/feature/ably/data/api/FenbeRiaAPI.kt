package com.meltatec.feature.ably.data.api

import com.meltatec.feature.commerce.domain.dto.FenbeRiaDetail
import dd0.Body
import dd0.HTTP
import dd0.POST
import dd0.Path
import okhttp3.RequestBody

@JvmSuppressWildcards
interface FenbeRiaAPI {
    @POST("goods/{goods_sno}/like/")
    suspend fun postLike(
        @Path("goods_sno") goodsSno: Long,
        @Body body: RequestBody,
    ): FenbeRiaDetail

    /**
     * The generic HTTP form is used so that this DELETE can carry a body, matching the body of
     * postLike on the same path.
     */
    @HTTP(method = "DELETE", path = "goods/{goods_sno}/like/", hasBody = true)
    suspend fun deleteLike(
        @Path("goods_sno") goodsSno: Long,
        @Body body: RequestBody,
    ): FenbeRiaDetail
}
