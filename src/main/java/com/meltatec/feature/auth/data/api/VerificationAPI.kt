/*
 * Declares the Retrofit suspend calls for issuing and checking verification codes over SMS, a POC
 * route and email, for registering a mobile number or a password, and for recovering a full email
 * through questions about an order. Calls returning a bare type throw on a non-2xx reply, while
 * the two wrapped in Response pass the status and error body to the caller instead. Most calls
 * take typed request classes; the email issue and validate calls take a raw RequestBody.
 */
package com.meltatec.feature.auth.data.api

import retrofit2.Response

import com.meltatec.feature.auth.data.dao.verification.RequestAuthLatestOrderName
import com.meltatec.feature.auth.data.dao.verification.RequestGetCode
import com.meltatec.feature.auth.data.dao.verification.RequestNewVerifyCode
import com.meltatec.feature.auth.data.dao.verification.RequestOrderAddressVerify
import com.meltatec.feature.auth.data.dao.verification.RequestRegisterMobile
import com.meltatec.feature.auth.data.dao.verification.RequestRegisterPassword
import com.meltatec.feature.auth.data.dao.verification.RequestVerifyCode
import com.meltatec.feature.auth.data.dao.verification.ResponseAuthVerifiedEmail
import com.meltatec.feature.auth.data.dao.verification.ResponseOrderAddressQuestions
import com.meltatec.feature.auth.data.dao.verification.ResponseValidateEmail
import com.meltatec.feature.auth.data.dao.verification.ResponseVerificationCode
import com.meltatec.feature.auth.data.dao.verification.ResponseVerificationConfirm
import com.meltatec.feature.auth.data.dao.verification.ResponseVerificationConfirmV2
import com.meltatec.feature.auth.data.dao.verification.ResponseVerificationIssuedCode

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody

/**
 * Keeps the generated Java signatures free of wildcard types for Retrofit's reflection.
 */
@JvmSuppressWildcards
interface VerificationAPI {
    /**
     * Both issue calls return their payload wrapped in Response, while every other method here returns
     * its type bare.
     */
    @POST("verification_code/poc/issue/")
    suspend fun getPocVerificationCode(
        @Body body: RequestGetCode
    ): Response<ResponseVerificationCode>

    @POST("verification_code/poc/verify/")
    suspend fun verifyPocAuthenticationCode(@Body body: RequestVerifyCode): ResponseVerificationConfirm

    /**
     * Callers must check isSuccessful themselves, since a failed status does not throw here.
     */
    @POST("verification/issue/")
    suspend fun getVerificationCode(
        @Body body: RequestGetCode
    ): Response<ResponseVerificationIssuedCode>

    /**
     * Uses RequestNewVerifyCode and returns ResponseVerificationConfirmV2, not the types of the
     * POC verify call.
     */
    @POST("verification/validate/")
    suspend fun verifySmsCode(
        @Body body: RequestNewVerifyCode
    ): ResponseVerificationConfirmV2

    /**
     * Returns the same ResponseVerificationIssuedCode as the SMS issue call, but bare, so a failed
     * status throws instead.
     */
    @POST("verification/email/issue/")
    suspend fun issueEmail(@Body body: RequestBody): ResponseVerificationIssuedCode

    @POST("verification/email/validate/")
    suspend fun validateEmail(@Body body: RequestBody): ResponseValidateEmail

    /**
     * Returns Unit, as do the next two calls: success is only the absence of an exception.
     */
    @POST("members/register-mobile/")
    suspend fun registerMobile(@Body body: RequestRegisterMobile)

    @POST("members/email/register-password/")
    suspend fun registerPassword(@Body body: RequestRegisterPassword)

    @POST("members/recover-full-email/check-order-receiver-name/")
    suspend fun checkOrderReceiverName(@Body body: RequestAuthLatestOrderName)

    @POST("members/recover-full-email/check-order-address/")
    suspend fun checkOrderAddress(@Body body: RequestOrderAddressVerify): ResponseAuthVerifiedEmail

    /**
     * Both values go into the query string; the Long orderSno is written as its decimal text.
     */
    @GET("members/recover-full-email/order-address-questions/")
    suspend fun getOrderAddressQuestions(
        @Query("auth_context") authContext: String,
        @Query("order_sno") orderSno: Long
    ): ResponseOrderAddressQuestions
}
