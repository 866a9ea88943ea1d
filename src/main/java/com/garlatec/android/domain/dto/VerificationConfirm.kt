/*
 * Record of a duplicate phone number flag plus a nullable member email and message, with no
 * defaults.
 */
package com.garlatec.android.domain.dto

data class VerificationConfirm(
    val existingMemberEmail: String?,
    val isDuplicatedPhoneNumber: Boolean,
    val message: String?
)
