/*
 * Carries a non-null email and password, both private to the class.
 */
package com.garlatec.android.datasource.dao.token

data class RequestSignIn(
        private val email: String,
        private val password: String
)
