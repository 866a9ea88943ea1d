/*
 * Retrofit interface for a market's member requests, where a GET checks whether a request type is
 * available and a POST submits a prebuilt request body.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.memberrequest.ResponseRequestAvailability
import com.meltatec.feature.ably.domain.dto.coupon.RequestAvailability
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MemberRequestAPI {
    /**
     * The request type goes as an integer query parameter, and the availability payload comes
     * wrapped in the generic response type.
     */
    @GET("markets/{market_sno}/member-requests/availability/")
    suspend fun getMarketCouponRequestAvailability(
        @Path("market_sno") marketSno: Long,
        @Query("type") memberRequestType: Int
    ): ResponseRequestAvailability<RequestAvailability>

    /**
     * This call returns Unit, so failure shows only as a thrown exception, and the caller must
     * build the request body itself.
     */
    @POST("markets/{market_sno}/member-requests/")
    suspend fun postMarketCouponRequest(
        @Path("market_sno") marketSno: Long,
        @Body body: RequestBody
    )
}
