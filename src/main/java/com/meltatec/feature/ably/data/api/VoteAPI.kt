/*
 * Retrofit endpoints for a single vote chosen by voteSno in the path. A GET reads its status and a
 * POST sends a caller-built body. Both return a nullable list of VoteStatus.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseList
import com.meltatec.feature.ably.domain.entity.vote.VoteStatus
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VoteAPI {
    @GET("votes/{vote_sno}/status/")
    suspend fun getVoteResult(
        @Path("vote_sno") voteSno: Long
    ): ResponseList<VoteStatus>?

    @POST("votes/{vote_sno}/vote/")
    suspend fun postVote(
        @Path("vote_sno") voteSno: Long,
        @Body body: RequestBody
    ): ResponseList<VoteStatus>?
}
