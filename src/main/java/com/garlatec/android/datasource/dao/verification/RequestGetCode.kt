/*
 * Wraps one non-null phone number as a private field for a code request.
 */
package com.garlatec.android.datasource.dao.verification

data class RequestGetCode(
        private val phoneNumber: String
)
