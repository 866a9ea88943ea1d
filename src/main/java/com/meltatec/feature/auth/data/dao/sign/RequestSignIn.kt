/*
 * Bundles an email and password with an optional nested gender, birth date and phone number group,
 * which is null unless supplied.
 */
package com.meltatec.feature.auth.data.dao.sign

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class RequestSignIn(
    private val email: String,
    private val password: String,
    private val updateData: UpdateData? = null
) {
    @RuntimeKeep
    @Keep
    data class UpdateData(
        private val gender: String?,
        private val birthDate: String?,
        private val phoneNumber: String?
    )
}
