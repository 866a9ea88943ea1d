package com.meltatec.feature.ably.data.api

import dd0.POST
import dd0.Path

@JvmSuppressWildcards
interface PointAPI {
    /**
     * Issues points for the given rule. The call returns Unit, so the caller gets no amount back.
     */
    @POST("emoney-issuance-rules/{rule_sno}/issue/")
    suspend fun issuePoint(
        @Path("rule_sno") ruleSno: Long,
    )
}
