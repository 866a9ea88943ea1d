/*
 * Retrofit contract that sets or clears a like on one goods item, and both calls return the
 * resulting FenbeRiaDetail.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.RequestBody

@JvmSuppressWildcards
interface FenbeRiaAPI {
    @POST("goods/{goods_sno}/like/")
    suspend fun postLike(
        @Path("goods_sno") goodsSno: Long,
        @Body body: RequestBody,
    ): FenbeRiaDetail

    @HTTP(method = "DELETE", path = "goods/{goods_sno}/like/", hasBody = true)
    suspend fun deleteLike(
        @Path("goods_sno") goodsSno: Long,
        @Body body: RequestBody,
    ): FenbeRiaDetail
}
