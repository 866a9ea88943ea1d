/*
 * Holds a verification-confirm response and converts it to the VerificationConfirm entity, copying
 * all three fields unchanged, nulls included.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep
import auth.VerificationConfirm
import com.meltatec.arch.network.RuntimeKeep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@RuntimeKeep
data class ResponseVerificationConfirm(
    val existingMemberEmail: String?,
    val isDuplicatedPhoneNumber: Boolean,
    val message: String?
) {
    fun toEntity(): VerificationConfirm {
        return VerificationConfirm(
            existingMemberEmail = existingMemberEmail,
            isDuplicatedPhoneNumber = isDuplicatedPhoneNumber,
            message = message
        )
    }
}
