/*
 * Declares the account repository contract: suspend operations for log-in, log-out, clearing,
 * sign-up, account linking, withdrawal, profile change and password reset, plus two flow
 * properties. Most operations return untyped Any?, so only the implementation defines what a
 * result means. refreshSession is the only member that returns a Boolean. clear is the only member
 * that returns nothing.
 */
package app.account

import channel.SignChannel
import app.auth.repository.EmptyStringFlow
import app.auth.repository.NullToEmptyStringFlow
import auth.AuthContext
interface AccountRepository {
    /**
     * Email and password are passed as plain strings; the result is untyped.
     */
    suspend fun logIn(email: String, password: String): Any?

    suspend fun logOut(): Any?

    suspend fun clear()

    /**
     * Both the code and the reason are nullable, so a step update can carry neither.
     */
    suspend fun updateSignUpStep(
        reasonCode: Int?,
        reason: String?,
    ): Any?

    suspend fun getCurrentUser(): Any?

    suspend fun checkNickname(authToken: String): Any?

    suspend fun sendVerificationCode(
        email: String,
        password: String,
    ): Any?

    /** True when neither a user token nor an anonymous token is stored. */
    suspend fun refreshSession(): Boolean
    /**
     * A property rather than a suspend call, so it can be read without a coroutine.
     */
    val preferences: NullToEmptyStringFlow
    /**
     * Takes a SignChannel with its access token, the same parameter list as changeProfile.
     */
    suspend fun linkAccount(channel: SignChannel, accessToken: String): Any?
    suspend fun withdrawAccount(): Any?
    suspend fun signUp(
        channel: SignChannel,
        accessToken: String,
        email: String?,
        phoneNumber: String?,
        isPolicyApproved: Boolean,
        authContext: AuthContext? = null,
        birthDate: String? = null,
        isOccupyingMobile: Boolean = false,
        isMarketingTermsAgreed: Boolean? = null,
        isPromotionTermsAgreed: Boolean? = null,
    ): Any?

    val viewState: EmptyStringFlow
    /**
     * Unlike signUp, this takes no channel, and authContext and phoneNumber are required.
     */
    suspend fun signUpWithSocial(
        email: String,
        password: String,
        name: String?,
        phoneNumber: String,
        birthDate: String?,
        isTermsAgreed: Boolean,
        isOccupyingMobile: Boolean,
        authContext: AuthContext,
        isMarketingTermsAgreed: Boolean?,
        isPromotionTermsAgreed: Boolean?,
    ): Any?

    suspend fun changeProfile(channel: SignChannel, accessToken: String): Any?

    suspend fun resetPassword(
        email: String,
        password: String,
    ): Any?
}
