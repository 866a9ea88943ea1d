package com.meltatec.feature.auth.data.api

import com.meltatec.feature.auth.data.dao.sign.RequestSignIn
import com.meltatec.feature.auth.data.dao.sign.RequestSignUp
import com.meltatec.feature.auth.data.dao.sign.ResponseAgreement
import com.meltatec.feature.auth.data.dao.sign.ResponseSign
import com.meltatec.feature.auth.data.dao.sign.ResponseSocialAccountType
import com.meltatec.feature.auth.data.dao.sign.ResponseToken

import dd0.a_2
import dd0.f_2
import dd0.h_2
import dd0.n_2
import dd0.o_2
import dd0.s_2

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody

/**
 * All paths end in a slash. Each placeholder name in a path must match the string on its parameter
 * exactly.
 */
@JvmSuppressWildcards
interface TokenAPI {

    @f_2("anonymous/token/")
    suspend fun getAnonymousToken(): ResponseToken

    /**
     * The {channel} segment comes from the caller's string as given.
     */
    @o_2("sign-in/{channel}/")
    suspend fun signInOrUpChannel(
        @s_2("channel") channel: String,
        @a_2 body: RequestBody
    ): ResponseSign

    @n_2("ably-login/sign-in-by-email/")
    suspend fun signInByAbly(@a_2 body: RequestBody): ResponseSign

    @o_2("ably-login/sign-in-by-social/{channel}/")
    suspend fun signInOrUpChannelByAbly(
        @s_2("channel") channel: String,
        @a_2 body: RequestBody
    ): ResponseSign

    /**
     * Takes a typed RequestSignUp rather than a raw RequestBody, unlike the channel sign-in calls.
     */
    @o_2("sign-up/email/")
    suspend fun signUpEmail(@a_2 body: RequestSignUp): ResponseToken

    @o_2("login/")
    suspend fun signIn(@a_2 body: RequestSignIn): ResponseToken

    /**
     * Sends no body and declares no result.
     */
    @f_2("logout/")
    suspend fun logOut()

    /**
     * The same RequestSignIn type is sent here and to the agreement call below.
     */
    @o_2("auth/account-terms-agreement/verify/")
    suspend fun unifiedAccountTermsAgreementVerify(@a_2 body: RequestSignIn): ResponseAgreement

    @o_2("ably-login/verify/")
    suspend fun loginToAblyVerify(@a_2 body: RequestBody): ResponseAgreement

    @o_2("auth/account-terms-agreement/{channel}/verify/")
    suspend fun unifiedCheckAccountTermsAgreementChannel(
        @s_2("channel") channel: String,
        @a_2 body: RequestBody
    ): ResponseAgreement

    @o_2("auth/account-terms-agreement/")
    suspend fun unifiedAgreeAccountTermsAgreement(@a_2 body: RequestSignIn)

    @o_2("ably-login/account-terms-agreement/")
    suspend fun agreeAccountTermsAgreementByAbly(@a_2 body: RequestBody)

    @o_2("auth/account-terms-agreement/{channel}/")
    suspend fun unifiedAgreeAccountTermsAgreementChannel(
        @s_2("channel") channel: String,
        @a_2 body: RequestBody
    )

    /**
     * Declared as DELETE with hasBody = true, so the request body is sent along with the delete.
     */
    @h_2(method = "DELETE", path = "leave/", hasBody = true)
    suspend fun unregister(@a_2 body: RequestBody)

    @o_2("ably-login/social-account-type/")
    suspend fun getSocialAccountType(@a_2 body: RequestBody): ResponseSocialAccountType
}
