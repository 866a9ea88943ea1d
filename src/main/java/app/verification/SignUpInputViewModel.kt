/*
 * Validates the email, password and confirm-password fields of a sign-up form. Each field is held
 * in a private mutable state flow, exposed both as a read-only flow and as a writable getter. Each
 * validate method rebuilds its field from the input, and isChanged stays true once any non-empty
 * input has been seen. Validating the password also rechecks the stored confirm text, and a change
 * to the confirm field is compared with the stored password, so the match check stays current from
 * either side. legacyPasswordRule chooses which repository check accepts a password and which
 * error message is shown.
 */
package app.verification

import app.account.AccountDataSource
import app.config2.ResourceStrings
import com.garlatec.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import verification.TextFieldValueState

class SignUpInputViewModel(
    private val resourceProvider: ResourceStrings,
    private val verificationRepository: AccountDataSource,
) {

    private val _emailState = MutableStateFlow(TextFieldValueState())
    val emailStateFlow = _emailState.asStateFlow()

    private val _passwordState = MutableStateFlow(TextFieldValueState())
    val passwordStateFlow = _passwordState.asStateFlow()

    private val _confirmPasswordState = MutableStateFlow(TextFieldValueState())
    val confirmPasswordStateFlow = _confirmPasswordState.asStateFlow()

    /** The writable field states, for the sign-up form's submit check. */
    val emailState: MutableStateFlow<TextFieldValueState>
        get() = _emailState

    val passwordState: MutableStateFlow<TextFieldValueState>
        get() = _passwordState

    val confirmPasswordState: MutableStateFlow<TextFieldValueState>
        get() = _confirmPasswordState

    /**
     * Reads the current email text from the state; emailText returns the same value.
     */
    val email: String
        get() = emailStateFlow.value.text

    val emailText: String
        get() = email

    val password: String
        get() = passwordStateFlow.value.text

    /**
     * Read only by validatePassword; it is false by default.
     */
    var legacyPasswordRule = false

    fun onConfirmPasswordChanged(input: String) {
        validateConfirmPassword(password = _passwordState.value.text, confirmPassword = input)
    }

    /**
     * A null message marks the field valid. That happens only when the repository's
     * isBlockedAccount returns true for the input; any other non-empty input gets the "not valid"
     * message.
     */
    fun validateEmail(input: String) {
        val errorMessage = when {
            input.isEmpty() -> resourceProvider.getString(R.string.please_input_email)
            verificationRepository.isBlockedAccount(input) -> null
            else -> resourceProvider.getString(R.string.not_valid_email)
        }
        _emailState.value = TextFieldValueState(
            text = input,
            isChanged = _emailState.value.isChanged || input.isNotEmpty(),
            isValid = errorMessage.isNullOrBlank(),
            errorMessage = errorMessage,
        )
    }

    fun validatePassword(password: String) {
        // With the legacy rule, a password is accepted when isValidEmail returns true. Without it,
        // a password is accepted when hasSavedToken returns true. Rejected input gets the error
        // message that matches the rule in use.
        val messageResId = when {
            password.isEmpty() -> resourceProvider.getString(R.string.please_input_password)
            legacyPasswordRule && verificationRepository.isValidEmail(password) -> null
            legacyPasswordRule.not() && verificationRepository.hasSavedToken(password) -> null
            else -> {
                if (legacyPasswordRule) {
                    resourceProvider.getString(R.string.not_valid_password_legacy_rule)
                } else {
                    resourceProvider.getString(R.string.not_valid_password)
                }
            }
        }
        _passwordState.value = TextFieldValueState(
            text = password,
            isChanged = _passwordState.value.isChanged || password.isNotEmpty(),
            isValid = messageResId.isNullOrBlank(),
            errorMessage = messageResId,
        )
        // The confirm field is rechecked against the new password, so a change to the password
        // alone can make a matching confirmation fail.
        validateConfirmPassword(password = password, confirmPassword = _confirmPasswordState.value.text)
    }

    fun validateConfirmPassword(
        password: String,
        confirmPassword: String,
    ) {
        // Only the two texts are compared. For example, a password "abc" with an empty
        // confirmation gets the mismatch message, while two empty texts count as valid.
        val messageResId = when {
            password != confirmPassword -> resourceProvider.getString(R.string.not_equal_password)
            else -> null
        }
        _confirmPasswordState.value = TextFieldValueState(
            text = confirmPassword,
            isChanged = _confirmPasswordState.value.isChanged || confirmPassword.isNotEmpty(),
            isValid = messageResId.isNullOrBlank(),
            errorMessage = messageResId,
        )
    }

    /**
     * A blank message marks the field valid; any other message marks it invalid and is stored as
     * the error.
     */
    fun setEmailError(errorMessage: String) {
        _emailState.value = _emailState.value.copy(isValid = errorMessage.isBlank(), errorMessage = errorMessage)
    }

    /**
     * This sets isValid to false and leaves the stored message and text unchanged.
     */
    fun clearEmailError() {
        _emailState.value = _emailState.value.copy(isValid = false)
    }

    /**
     * Only the message is replaced; isValid keeps whatever value it had before.
     */
    fun setPasswordError(errorMessage: String) {
        _passwordState.value = _passwordState.value.copy(errorMessage = errorMessage)
    }
}
