/*
 * Turns a verification response into the domain VerificationData. toEntity copies success and
 * authCode unchanged. It builds a VerificationCode only when the nested data has both a public
 * code and a remaining-seconds value. Any registered member is converted through its own toEntity.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import com.meltatec.feature.auth.domain.dto.VerificationCode
import com.meltatec.feature.auth.domain.dto.VerificationData

@RuntimeKeep
@Keep
data class ResponseVerificationCode(
    val success: Boolean,
    val data: ResponseVerificationData,
    val authCode: String?,
) {

    @RuntimeKeep
    @Keep
    data class ResponseVerificationData(
        val publicCode: String?,
        val remainSeconds: Int?,
        val registeredMember: ResponseRegisteredMember?,
    )

    @RuntimeKeep
    @Keep
    data class ResponseRegisteredMember(
        val sno: Long,
        val email: String,
        val channel: String,
    ) {
        fun toEntity(): RegisteredMember {
            // sno, email and channel are copied unchanged, and the fourth RegisteredMember
            // argument is passed as null.
            return RegisteredMember(
                sno,
                email,
                channel,
                null,
            )
        }
    }

    fun toEntity(): VerificationData {
        // The code is kept only when both values are non-null, so publicCode "a" with
        // remainSeconds null gives a null code.
        return VerificationData(
            success,
            (data.publicCode.takeIf { it != null }?.let { publicCode ->
                data.remainSeconds?.let { remainSeconds ->
                    VerificationCode(
                        publicCode,
                        remainSeconds
                    )
                }
            }),
            data.registeredMember?.toEntity(),
            authCode
        )
    }
}
