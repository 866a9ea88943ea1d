/*
 * Pairs a public code with an auth code; neither may be null.
 */
package com.garlatec.android.datasource.dao.verification

data class RequestVerifyCode(
        private val publicCode: String,
        private val authCode: String
)
