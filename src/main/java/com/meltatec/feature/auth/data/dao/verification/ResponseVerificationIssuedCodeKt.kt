/*
 * Maps an issued-code response to the domain VerificationIssuedCode, copying each field unchanged;
 * JvmName sets the Java class name for this function.
 */
@file:JvmName("ResponseVerificationIssuedCodeKt")

package com.meltatec.feature.auth.data.dao.verification

import com.meltatec.feature.auth.domain.dto.VerificationIssuedCode

internal fun ResponseVerificationIssuedCode.toEntity(): VerificationIssuedCode {
    return VerificationIssuedCode(
        publicCode = publicCode,
        remainSeconds = remainSeconds,
        authCode = authCode
    )
}
