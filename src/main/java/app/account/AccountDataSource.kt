/*
 * Declares the account data operations as an interface, with no behaviour of its own. Most members
 * are suspend functions that take plain strings, an AuthContext or a numeric sno, and return
 * verification DTOs, strings, a string list or untyped results. Three checks are plain synchronous
 * Boolean functions.
 */
package app.account

import auth.AuthContext
import auth.ValidateEmailResult
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import com.meltatec.feature.auth.domain.dto.VerificationData
import com.meltatec.feature.auth.domain.dto.VerificationIssuedCode
interface AccountDataSource {
    /**
     * Takes only a phone number and returns an issued-code DTO, not a token value.
     */
    suspend fun refreshToken(
        phoneNumber: String,
    ): VerificationIssuedCode

    /** Registers [password] for the member's [email], verified by [phoneNumber]. */
    suspend fun requestVerification(
        authContext: AuthContext,
        email: String,
        password: String,
        phoneNumber: String,
    )

    /**
     * Synchronous, unlike the suspend members, so it can be called outside a coroutine.
     */
    fun hasSavedToken(password: String): Boolean
    suspend fun updateUserInfo(memberSno: Long, email: String): VerificationIssuedCode

    fun isValidEmail(password: String): Boolean
    suspend fun fetchProfileImage(
        phoneNumber: String,
    ): VerificationData

    /**
     * The result is nullable, so callers must handle a null RegisteredMember.
     */
    suspend fun checkDuplicate(
        authContext: AuthContext,
        publicCode: String,
        authCode: String,
    ): RegisteredMember?

    suspend fun updatePassword(
        authContext: AuthContext,
        phoneNumber: String,
        isOccupyingMobile: Boolean,
    ): Any?

    fun isBlockedAccount(email: String): Boolean
    suspend fun saveAddress(
        authContext: AuthContext,
        orderSno: Long,
        answer: String,
    ): Any?

    suspend fun deleteAddress(
        authContext: AuthContext,
        orderSno: Long,
    ): List<String>

    /**
     * The result is untyped Any?, so callers must cast or ignore it.
     */
    suspend fun requestCode(
        publicCode: String,
        authCode: String,
    ): Any?

    suspend fun updateAddress(
        authContext: AuthContext,
        orderSno: Long,
        answer: String,
    ): String

    /**
     * Returns a ValidateEmailResult built from an OTP code and a public code.
     */
    suspend fun verifyCode(otpCode: String, publicCode: String): ValidateEmailResult
}
