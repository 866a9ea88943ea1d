package app.account

import channel.SignChannel
import app.auth.repository.EmptyStringFlow
import app.auth.repository.NullToEmptyStringFlow
import auth.AuthContext
/**
 * All calls suspend and return Any?, except the two flow getters, which do not suspend.
 */
interface AccountRepository {
    suspend fun logIn(email: String, password: String): Any?

    suspend fun logOut(): Any?

    suspend fun clear()

    /**
     * Both arguments are nullable, so either may be sent unset.
     */
    suspend fun updateSignUpStep(
        signUpStep: Int?,
        dbUserId: String?,
    ): Any?

    suspend fun getCurrentUser(): Any?

    suspend fun checkNickname(nickname: String): Any?

    suspend fun sendVerificationCode(
        email: String,
        password: String,
    ): Any?

    /** True when neither a user token nor an anonymous token is stored. */
    suspend fun refreshSession(): Boolean
    val preferences: NullToEmptyStringFlow
    suspend fun linkAccount(channel: SignChannel, accountId: String): Any?
    suspend fun withdrawAccount(): Any?
    suspend fun signUp(
        channel: SignChannel,
        authId: String,
        email: String?,
        nickname: String?,
        autoLogin: Boolean,
        authContext: AuthContext? = null,
        targetId: String? = null,
        isNewUser: Boolean = false,
        newPassword: Boolean? = null,
        isTermsAccepted: Boolean? = null,
    ): Any?

    val viewState: EmptyStringFlow
    /**
     * Unlike signUp, the channel is a String here, and authContext and sessionId are required.
     */
    suspend fun signUpWithSocial(
        channel: String,
        authId: String,
        token: String?,
        sessionId: String,
        clientKey: String?,
        autoLogin: Boolean,
        isNewUser: Boolean,
        authContext: AuthContext,
        isTermsAccepted: Boolean?,
        newPassword: Boolean?,
    ): Any?

    suspend fun changeProfile(channel: SignChannel, tokenType: String): Any?

    suspend fun resetPassword(
        authId: String,
        email: String,
    ): Any?
}
