/*
 * Holds a returned token with two public boolean flags, all read-only.
 */
package com.garlatec.android.datasource.dao.token

data class ResponseSign(
        val token: String,
        val isNew: Boolean,
        val isBirthdayExist: Boolean
)
