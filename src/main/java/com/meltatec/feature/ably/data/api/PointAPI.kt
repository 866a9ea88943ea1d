/*
 * Issues points under the rule numbered ruleSno with a bodiless POST, and reads no response body.
 */
package com.meltatec.feature.ably.data.api

import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
interface PointAPI {
    @POST("emoney-issuance-rules/{rule_sno}/issue/")
    suspend fun issuePoint(
        @Path("rule_sno") ruleSno: Long,
    )
}
