/*
 * Declares the Retrofit suspend calls for tokens and sessions: fetching an anonymous token,
 * signing in or up by email or by a social channel, logging out, checking and agreeing to account
 * terms, leaving, and looking up a social account type. Several endpoints appear twice, once under
 * auth/ or a plain path and once under ably-login/. Calls taking RequestSignIn or RequestSignUp
 * are serialized by the configured converter, while RequestBody ones are sent exactly as the
 * caller built them.
 */
package com.meltatec.feature.auth.data.api

import com.meltatec.feature.auth.data.dao.sign.RequestSignIn
import com.meltatec.feature.auth.data.dao.sign.RequestSignUp
import com.meltatec.feature.auth.data.dao.sign.ResponseAgreement
import com.meltatec.feature.auth.data.dao.sign.ResponseSign
import com.meltatec.feature.auth.data.dao.sign.ResponseSocialAccountType
import com.meltatec.feature.auth.data.dao.sign.ResponseToken

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody

/**
 * Applied to the whole interface, so Kotlin emits Java signatures without wildcard types for
 * Retrofit's reflection to read.
 */
@JvmSuppressWildcards
interface TokenAPI {

    @GET("anonymous/token/")
    suspend fun getAnonymousToken(): ResponseToken

    /**
     * The channel string is put into the path in place of {channel}, and Retrofit URL-encodes it.
     */
    @POST("sign-in/{channel}/")
    suspend fun signInOrUpChannel(
        @Path("channel") channel: String,
        @Body body: RequestBody
    ): ResponseSign

    /**
     * Uses PATCH, unlike the other sign-in calls, which all POST.
     */
    @PATCH("ably-login/sign-in-by-email/")
    suspend fun signInByAbly(@Body body: RequestBody): ResponseSign

    @POST("ably-login/sign-in-by-social/{channel}/")
    suspend fun signInOrUpChannelByAbly(
        @Path("channel") channel: String,
        @Body body: RequestBody
    ): ResponseSign

    @POST("sign-up/email/")
    suspend fun signUpEmail(@Body body: RequestSignUp): ResponseToken

    @POST("login/")
    suspend fun signIn(@Body body: RequestSignIn): ResponseToken

    @GET("logout/")
    suspend fun logOut()

    @POST("auth/account-terms-agreement/verify/")
    suspend fun unifiedAccountTermsAgreementVerify(@Body body: RequestSignIn): ResponseAgreement

    @POST("ably-login/verify/")
    suspend fun loginToAblyVerify(@Body body: RequestBody): ResponseAgreement

    @POST("auth/account-terms-agreement/{channel}/verify/")
    suspend fun unifiedCheckAccountTermsAgreementChannel(
        @Path("channel") channel: String,
        @Body body: RequestBody
    ): ResponseAgreement

    @POST("auth/account-terms-agreement/")
    suspend fun unifiedAgreeAccountTermsAgreement(@Body body: RequestSignIn)

    @POST("ably-login/account-terms-agreement/")
    suspend fun agreeAccountTermsAgreementByAbly(@Body body: RequestBody)

    @POST("auth/account-terms-agreement/{channel}/")
    suspend fun unifiedAgreeAccountTermsAgreementChannel(
        @Path("channel") channel: String,
        @Body body: RequestBody
    )

    @HTTP(method = "DELETE", path = "leave/", hasBody = true)
    suspend fun unregister(@Body body: RequestBody)

    @POST("ably-login/social-account-type/")
    suspend fun getSocialAccountType(@Body body: RequestBody): ResponseSocialAccountType
}
