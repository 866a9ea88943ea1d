package com.meltatec.feature.auth.data.api

import bd0.i0_2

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

import dd0.a_2
import dd0.f_2
import dd0.o_2
import dd0.t_2

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody

@JvmSuppressWildcards
interface VerificationAPI {
    /**
     * Both issue calls return their payload wrapped in i0_2, while every other method here returns
     * its type bare.
     */
    @o_2("verification_code/poc/issue/")
    suspend fun getPocVerificationCode(
        @a_2 body: RequestGetCode
    ): i0_2<ResponseVerificationCode>

    @o_2("verification_code/poc/verify/")
    suspend fun verifyPocAuthenticationCode(@a_2 body: RequestVerifyCode): ResponseVerificationConfirm

    @o_2("verification/issue/")
    suspend fun getVerificationCode(
        @a_2 body: RequestGetCode
    ): i0_2<ResponseVerificationIssuedCode>

    /**
     * Takes RequestNewVerifyCode, not the RequestVerifyCode used by the poc verify call. The two
     * request types are not interchangeable.
     */
    @o_2("verification/validate/")
    suspend fun verifySmsCode(
        @a_2 body: RequestNewVerifyCode
    ): ResponseVerificationConfirmV2

    /**
     * The email issue and validate calls take a raw RequestBody, unlike the typed SMS requests.
     */
    @o_2("verification/email/issue/")
    suspend fun issueEmail(@a_2 body: RequestBody): ResponseVerificationIssuedCode

    @o_2("verification/email/validate/")
    suspend fun validateEmail(@a_2 body: RequestBody): ResponseValidateEmail

    @o_2("members/register-mobile/")
    suspend fun registerMobile(@a_2 body: RequestRegisterMobile)

    @o_2("members/email/register-password/")
    suspend fun registerPassword(@a_2 body: RequestRegisterPassword)

    /**
     * Declares no result. In this recover-full-email group, only checkOrderAddress returns a
     * ResponseAuthVerifiedEmail.
     */
    @o_2("members/recover-full-email/check-order-receiver-name/")
    suspend fun checkOrderReceiverName(@a_2 body: RequestAuthLatestOrderName)

    @o_2("members/recover-full-email/check-order-address/")
    suspend fun checkOrderAddress(@a_2 body: RequestOrderAddressVerify): ResponseAuthVerifiedEmail

    /**
     * Sent under the names auth_context and order_sno. orderSno is a Long, so the full 64-bit
     * value is passed.
     */
    @f_2("members/recover-full-email/order-address-questions/")
    suspend fun getOrderAddressQuestions(
        @t_2("auth_context") authContext: String,
        @t_2("order_sno") orderSno: Long
    ): ResponseOrderAddressQuestions
}
