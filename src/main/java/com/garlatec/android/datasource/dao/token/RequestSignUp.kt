/*
 * Carries sign-up details; email, password, name and phone number are required, while birth date
 * and invitation code may be null.
 */
package com.garlatec.android.datasource.dao.token

data class RequestSignUp(
        private val email: String,
        private val password: String,
        private val name : String,
        private val phoneNumber: String,
        private val birthDate: String?,
        private val invitationCode: String?
)
