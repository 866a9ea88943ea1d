/*
 * Flags whether sign-in created a new member, overall and in this app.
 */
package auth

data class SignInOrUpResult(
    val isNew: Boolean,
    val isNewToApp: Boolean
)
