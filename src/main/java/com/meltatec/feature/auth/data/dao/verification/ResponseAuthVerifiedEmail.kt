/*
 * Response model wrapping a single email string, without keep annotations.
 */
package com.meltatec.feature.auth.data.dao.verification

data class ResponseAuthVerifiedEmail(
    val email: String,
)
