/*
 * Holds the access code from email validation and its remaining seconds.
 */
package auth

data class ValidateEmailResult(
    val accessCode: String,
    val remainSeconds: Long
)
