/*
 * Records four existence flags and copies them into the domain InputFieldData.
 */
package com.meltatec.feature.auth.data.dao.sign

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.auth.domain.dto.InputFieldData

@RuntimeKeep
@Keep
data class ResponseInputFieldData(
    val isBirthdateExists: Boolean,
    val isGenderExists: Boolean,
    val isEmailExists: Boolean,
    val isPhoneNumberExists: Boolean,
) {
    /**
     * Passes the flags by position, so their order must match InputFieldData's constructor.
     */
    fun toEntity(): InputFieldData = InputFieldData(
        isBirthdateExists, isGenderExists, isEmailExists, isPhoneNumberExists
    )
}
