/*
 * Result of confirming a phone check: a duplicate flag, plus an optional email and message.
 */
package auth

data class VerificationConfirm(
    val existingMemberEmail: String?,
    val isDuplicatedPhoneNumber: Boolean,
    val message: String?,
)
