/*
 * Declares the Retrofit suspend calls for the current member under members/me/. They read the
 * profile, activity counts and beauty info, and send profile updates by PUT. Each agreement
 * endpoint has a POST and a DELETE on the same path, and these calls send no body and return
 * nothing.
 */
package com.meltatec.arch.user.data.api

import com.meltatec.arch.user.data.dao.ResponseUserActivityCount
import com.meltatec.arch.user.entity.SubmitUser
import com.meltatec.arch.user.entity.User
import com.meltatec.arch.user.entity.UserBeautyType
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

@JvmSuppressWildcards
interface UserAPI {
    @GET("members/me/")
    suspend fun getUser(): User?

    @PUT("members/me/")
    suspend fun updateUser(@Body body: SubmitUser)

    /**
     * Uses the same PUT path as the SubmitUser overload, but the caller supplies a ready-made
     * OkHttp RequestBody, which Retrofit sends as is without passing it through a converter.
     */
    @PUT("members/me/")
    suspend fun updateUser(@Body body: RequestBody)

    @GET("members/me/activity-count/")
    suspend fun getUserActivityCount(): ResponseUserActivityCount?

    @POST("members/me/push_agreement/")
    suspend fun pushAgreement()

    @DELETE("members/me/push_agreement/")
    suspend fun pushAgreementDelete()

    @POST("members/me/push_agreement/night/")
    suspend fun pushNightAgreement()

    @DELETE("members/me/push_agreement/night/")
    suspend fun pushNightAgreementDelete()

    @POST("members/me/sms_agreement/")
    suspend fun smsAgreement()

    @DELETE("members/me/sms_agreement/")
    suspend fun smsAgreementDelete()

    @POST("members/me/review_like_push_agreement/")
    suspend fun reviewLikePushAgreement()

    @DELETE("members/me/review_like_push_agreement/")
    suspend fun reviewLikePushAgreementDelete()

    @GET("members/me/beauty/info/")
    suspend fun getBeautyInfo(): UserBeautyType?
}
