/*
 * Declares Retrofit suspend POST calls under members/ for validating password or email
 * authentication, recovering an email or a password, and resetting a password. Every call takes a
 * raw OkHttp RequestBody, so callers choose the encoding and content type themselves.
 */
package com.meltatec.feature.auth.data.api

import com.meltatec.feature.auth.data.dao.recovery.ResponseAccountRecovery
import com.meltatec.feature.auth.data.dao.recovery.ResponseValidateEmailAuth
import com.meltatec.feature.auth.data.dao.recovery.ResponseValidatePasswordAuth

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface AccountRecoveryAPI {

    @POST("members/validate-password-auth/")
    suspend fun validatePasswordAuth(@Body requestBody: RequestBody): ResponseValidatePasswordAuth

    @POST("members/validate-email-auth/")
    suspend fun validateEmailAuth(@Body requestBody: RequestBody): ResponseValidateEmailAuth

    @POST("members/recover-email/")
    suspend fun recoverEmail(@Body requestBody: RequestBody): ResponseAccountRecovery

    @POST("members/recover-password/")
    suspend fun recoverPassword(@Body requestBody: RequestBody): ResponseAccountRecovery

    /**
     * Both reset calls return Unit, so any reply body is discarded and only a thrown exception
     * signals failure.
     */
    @POST("members/reset-password/")
    suspend fun resetPassword(@Body requestBody: RequestBody)

    // 이 경로는 밑줄을 쓴다
    @POST("members/reset_password/")
    suspend fun resetPasswordAbly(@Body requestBody: RequestBody)
}
