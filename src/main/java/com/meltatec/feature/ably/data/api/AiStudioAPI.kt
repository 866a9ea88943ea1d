/*
 * Declares one Retrofit call that asks for a redirect path to the AI studio's representative
 * images and decodes it as a ResponseDeeplink.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ai.ResponseDeeplink
import retrofit2.http.GET
import retrofit2.http.Query

interface AiStudioAPI {

    /**
     * The leading slash resolves the path from the host root and drops any path in the base URL;
     * each query left null is omitted.
     */
    @GET("/ai-studio/representative-images/redirect-path/")
    suspend fun getRepresentativeImagesRedirectPath(
        @Query("goods_sno") goodsSno: Long? = null,
        @Query("market_sno") marketSno: Long? = null,
        @Query("entry_point") entryPoint: String? = null,
        @Query("product_type") productType: String? = null,
    ): ResponseDeeplink
}
