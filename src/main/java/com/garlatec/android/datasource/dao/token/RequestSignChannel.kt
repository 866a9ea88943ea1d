/*
 * Holds an access token plus optional phone, birth date, email and invitation code; the last four
 * may be null.
 */
package com.garlatec.android.datasource.dao.token

data class RequestSignChannel(
        private val accessToken: String,
        private val phoneNumber : String?,
        private val birthDate: String?,
        private val email: String?,
        private val invitationCode : String?
)
