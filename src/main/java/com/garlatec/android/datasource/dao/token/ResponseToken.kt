/*
 * Wraps one public token string; equality and hashing compare only that string.
 */
package com.garlatec.android.datasource.dao.token

data class ResponseToken (
        val token : String
)
