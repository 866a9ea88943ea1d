package app.account

import auth.AuthContext
import auth.ValidateEmailResult
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import com.meltatec.feature.auth.domain.dto.VerificationData
import com.meltatec.feature.auth.domain.dto.VerificationIssuedCode
/**
 * The Boolean checks do not suspend, so they can be called outside a coroutine. Every other call
 * suspends and returns Any?.
 */
interface AccountDataSource {
    suspend fun refreshToken(
        authId: String,
    ): VerificationIssuedCode

    /** Registers [password] for the member's [email], verified by [phoneNumber]. */
    suspend fun requestVerification(
        authContext: AuthContext,
        email: String,
        password: String,
        phoneNumber: String,
    )

    fun hasSavedToken(authId: String): Boolean
    suspend fun updateUserInfo(id: Long, accessToken: String): VerificationIssuedCode

    fun isValidEmail(authId: String): Boolean
    suspend fun fetchProfileImage(
        callback: String,
    ): VerificationData

    suspend fun checkDuplicate(
        authContext: AuthContext,
        fileName: String,
        extra: String,
    ): RegisteredMember?

    suspend fun updatePassword(
        authContext: AuthContext,
        accountId: String,
        autoLogin: Boolean,
    ): Any?

    fun isBlockedAccount(authId: String): Boolean
    /**
     * saveAddress and updateAddress take the same arguments, so callers must pick the method that
     * matches the intent.
     */
    suspend fun saveAddress(
        authContext: AuthContext,
        id: Long,
        name: String,
    ): Any?

    suspend fun deleteAddress(
        authContext: AuthContext,
        id: Long,
    ): List<String>

    suspend fun requestCode(
        tokenType: String,
        description: String,
    ): Any?

    suspend fun updateAddress(
        authContext: AuthContext,
        id: Long,
        name: String,
    ): String

    suspend fun verifyCode(otpCode: String, publicCode: String): ValidateEmailResult
}
