/*
 * Carries sign-up details as private constructor values: email, password, phone number and
 * authContext are required, while name, birth date, gender and all four Boolean flags may be null.
 */
package com.meltatec.feature.auth.data.dao.sign

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class RequestSignUp(
    private val email: String,
    private val password: String,
    private val name: String?,
    private val phoneNumber: String,
    private val birthDate: String?,
    private val isUnifiedAccountTermsAgreed: Boolean?,
    private val gender: String?,
    private val isOccupyingMobile: Boolean?,
    private val authContext: String,
    private val isMarketingTermsAgreed: Boolean?,
    private val isPromotionTermsAgreed: Boolean?,
)
