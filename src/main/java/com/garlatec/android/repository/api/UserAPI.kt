/*
 * Declares Retrofit calls for the signed-in member's profile and the push and SMS agreement flags.
 * Every write returns Completable, so only success or failure reaches the caller. Each flag is set
 * with POST and cleared with DELETE on the same path.
 */
package com.garlatec.android.repository.api

import com.garlatec.android.data.dto.User
import com.garlatec.android.repository.dao.RequestSubmitUser
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserAPI {

    @GET("members/me/")
    fun getUser(): Single<User>

    @PUT("members/me/")
    fun updateUser(@Body body: RequestSubmitUser): Completable

    /**
     * This call uses the same PUT path as updateUser, but the raw RequestBody bypasses the
     * converter and is sent exactly as built.
     */
    @PUT("members/me/")
    fun updateBirthOnly(@Body body: RequestBody): Completable

    @PATCH("members/me/mobile/")
    fun updateMobile(@Body body: RequestBody): Completable

    @POST("members/me/push_agreement/")
    fun pushAgreement(): Completable

    @DELETE("members/me/push_agreement/")
    fun pushAgreementDelete(): Completable

    @POST("members/me/sms_agreement/")
    fun smsAgreement(): Completable

    @DELETE("members/me/sms_agreement/")
    fun smsAgreementDelete(): Completable

}
