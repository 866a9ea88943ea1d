/*
 * Steps of the email verification flow as held in EmailAuthViewModel.events: Issue at first,
 * Validate once a code is issued, and PasswordUpdate once that code is verified.
 */
package app.ralrono

import auth.ValidateEmailResult
import com.meltatec.feature.auth.domain.dto.VerificationIssuedCode

public sealed interface AuthEvent {
    public data object Issue : AuthEvent

    public data class PasswordUpdate(
        val email: String,
        val validateResult: ValidateEmailResult,
    ) : AuthEvent

    public data class Validate(
        val email: String,
        val issuedCode: VerificationIssuedCode,
    ) : AuthEvent
}
