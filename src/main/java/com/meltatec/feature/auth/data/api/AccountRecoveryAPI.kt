package com.meltatec.feature.auth.data.api

import com.meltatec.feature.auth.data.dao.recovery.ResponseAccountRecovery
import com.meltatec.feature.auth.data.dao.recovery.ResponseValidateEmailAuth
import com.meltatec.feature.auth.data.dao.recovery.ResponseValidatePasswordAuth

import dd0.a_2
import dd0.o_2

import okhttp3.RequestBody

/**
 * Each call takes a prebuilt RequestBody, so callers choose the JSON field names and encoding
 * themselves.
 */
interface AccountRecoveryAPI {

    @o_2("members/validate-password-auth/")
    suspend fun validatePasswordAuth(@a_2 requestBody: RequestBody): ResponseValidatePasswordAuth

    @o_2("members/validate-email-auth/")
    suspend fun validateEmailAuth(@a_2 requestBody: RequestBody): ResponseValidateEmailAuth

    @o_2("members/recover-email/")
    suspend fun recoverEmail(@a_2 requestBody: RequestBody): ResponseAccountRecovery

    @o_2("members/recover-password/")
    suspend fun recoverPassword(@a_2 requestBody: RequestBody): ResponseAccountRecovery

    /**
     * Declares no result type, so a successful call gives the caller no payload.
     */
    @o_2("members/reset-password/")
    suspend fun resetPassword(@a_2 requestBody: RequestBody)

    // 이 경로는 밑줄을 쓴다
    @o_2("members/reset_password/")
    suspend fun resetPasswordAbly(@a_2 requestBody: RequestBody)
}
