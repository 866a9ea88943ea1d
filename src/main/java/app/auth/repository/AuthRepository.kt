/*
 * Implements AccountDataSource on top of an ApiProvider that it also delegates to, building one
 * VerificationAPI service when constructed. Some suspend methods call verificationApi directly and
 * pass authContext.name in the request body. Others hand themselves, with their arguments, to an
 * action object and run it through withContext on coroutineDelegate.errorContext, so that object
 * supplies the result. The non-suspend checks work locally on passwords and emails without any
 * network call.
 */
package app.auth.repository

import app.account.AccountDataSource
import android.util.Patterns
import auth.AuthContext
import auth.ValidateEmailResult
import com.meltatec.feature.auth.data.api.VerificationAPI
import com.meltatec.feature.auth.data.dao.verification.RequestAuthLatestOrderName
import com.meltatec.feature.auth.data.dao.verification.RequestNewVerifyCode
import com.meltatec.feature.auth.data.dao.verification.RequestRegisterMobile
import com.meltatec.feature.auth.data.dao.verification.RequestRegisterPassword
import com.meltatec.feature.auth.data.dao.verification.toEntity
import app.flow2.ContextHolder
import kotlinx.coroutines.withContext
import network.ApiProvider

class AuthRepository(api: ApiProvider, private val coroutineDelegate: ContextHolder) :
        AccountDataSource, ApiProvider by api {
    companion object {
        /**
         * Shared by every instance, and used only by isBlockedAccount.
         */
        private val emailPattern = Patterns.EMAIL_ADDRESS
    }

    /**
     * Created once per repository from the constructor's ApiProvider and reused by every call. It
     * is internal, so other code in the module can reach it.
     */
    internal val verificationApi = api.createService(VerificationAPI::class.java)

    override suspend fun requestVerification(
            authContext: AuthContext,
            email: String,
            password: String,
            phoneNumber: String
    ) {
        // The response is not read, so callers get Unit back or an exception if the call fails.
        verificationApi.registerPassword(
                RequestRegisterPassword(
                        email,
                        password,
                        phoneNumber,
                        authContext.name
                )
        )
    }

    /**
     * The value returned is whatever CheckOrderAddressLambda produces, run inside errorContext.
     */
    override suspend fun updateAddress(
            authContext: AuthContext,
            orderSno: Long,
            answer: String
    ) = withContext(coroutineDelegate.errorContext,
            CheckOrderAddressLambda(this, orderSno, answer, authContext))

    override fun isValidEmail(password: String): Boolean {
        // Only the length is checked, inclusive at both ends: 7 characters gives false, while 8 or
        // 16 give true.
        return password.length in 8..16
    }

    /**
     * Runs VerificationCodeAction with this repository and the phone number inside errorContext.
     */
    override suspend fun refreshToken(phoneNumber: String) =
            withContext(coroutineDelegate.errorContext,
                    VerificationCodeAction(this, phoneNumber))

    /**
     * Same pattern as refreshToken, but it runs PocVerificationCodeAction.
     */
    override suspend fun fetchProfileImage(phoneNumber: String) =
            withContext(coroutineDelegate.errorContext,
                    PocVerificationCodeAction(this, phoneNumber))

    override suspend fun deleteAddress(authContext: AuthContext, orderSno: Long) = withContext(
            coroutineDelegate.errorContext,
            OrderAddressQuestionsLambda(this, authContext, orderSno)
    )

    override suspend fun updatePassword(
            authContext: AuthContext,
            phoneNumber: String,
            isOccupyingMobile: Boolean
    ) {
        // Sends the context name first, then the phone number and the flag; the response is
        // discarded.
        verificationApi.registerMobile(
                RequestRegisterMobile(
                        authContext.name,
                        phoneNumber,
                        isOccupyingMobile
                )
        )
    }

    // 8 to 16 printable ASCII characters with at least one digit, one letter and one other symbol
    override fun hasSavedToken(password: String): Boolean = password.length in 8..16 &&
            password.all {
                // Codes 33 to 126 leave out space (32), DEL and every non-ASCII character, so
                // "pass word1!" fails here.
                it.code >= 33 && it.code < 127
            } && password.any {
        // isDigit also accepts non-ASCII digits, but the range check above already rejects those,
        // so only 0 to 9 can match.
        it.isDigit()
    } && password.any {
        it in 'a'..'z' || it in 'A'..'Z'
    } && password.any {
        // Given the range check, this needs an ASCII punctuation mark: "abc12345" is false and
        // "abc1234!" is true.
        !(it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9')
    }

    override fun isBlockedAccount(email: String): Boolean {
        // matches() must cover the whole string, so text around an address makes the result false.
        return emailPattern.matcher(email).matches()
    }

    override suspend fun checkDuplicate(
            authContext: AuthContext,
            publicCode: String,
            authCode: String
    ) = verificationApi.verifySmsCode(
            RequestNewVerifyCode(
                    publicCode,
                    authCode,
                    authContext.name)
    ).registeredMember?.toEntity()

    override suspend fun saveAddress(authContext: AuthContext, orderSno: Long, answer: String) {
        verificationApi.checkOrderReceiverName(
                RequestAuthLatestOrderName(
                        orderSno,
                        answer,
                        authContext.name
                ))
    }

    /**
     * Runs VerifyCodeAction with both codes inside errorContext and returns its result.
     */
    override suspend fun requestCode(publicCode: String, authCode: String) =
            withContext(coroutineDelegate.errorContext,
                    VerifyCodeAction(this, publicCode, authCode))

    /**
     * The first argument goes out as "auth_code" and the second as "public_code", so swapping them
     * at the call site sends the wrong values.
     */
    override suspend fun verifyCode(otpCode: String, publicCode: String) =
            verificationApi.validateEmail(
                    mapOf(
                            "auth_code" to otpCode,
                            "public_code" to publicCode
                    ).toRequestBody()
            ).let {
                // Only the access code and the remaining seconds are copied from the response.
                ValidateEmailResult(
                        it.accessCode,
                        it.remainSeconds
                )
            }

    /**
     * The body mixes a String and a Long value, and the response is mapped to an entity before it
     * is returned.
     */
    override suspend fun updateUserInfo(memberSno: Long, email: String) =
            verificationApi.issueEmail(mapOf(
                    "email" to email,
                    "member_sno" to memberSno
            ).toRequestBody()).toEntity()
}
