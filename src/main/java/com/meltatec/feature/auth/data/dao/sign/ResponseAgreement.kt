/*
 * Holds two required member flags, plus a login type and nested registered-member and input-field
 * data that may each be null.
 */
package com.meltatec.feature.auth.data.dao.sign

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseAgreement(
    val isNewMember: Boolean,
    val unifiedAccountTermsAgreed: Boolean,
    val registeredMember: ResponseRegisteredMember?,
    val inputFieldData: ResponseInputFieldData?,
    val loginType: String?,
)
