/*
 * Models the stages of signing in or registering, from a new member through terms agreement, or a
 * member registered elsewhere.
 */
package auth

import com.meltatec.feature.auth.domain.dto.InputFieldData
import com.meltatec.feature.auth.domain.dto.RegisteredMember

sealed class AuthState {
    data object SignIn : AuthState()
    data class NewMember(val inputFieldData: InputFieldData?) : AuthState()
    data class NeedTermsAgreement(val inputFieldData: InputFieldData?) : AuthState()
    data class TermsAgreedNewMember(val inputFieldData: InputFieldData?) : AuthState()
    /**
     * Holds the existing member record instead of form input.
     */
    data class RegisteredOtherChannel(val registeredMember: RegisteredMember) : AuthState()
}
