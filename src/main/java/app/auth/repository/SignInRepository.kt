/*
 * Keeps the app's sign-in session in step across preferences, a cookie store and the routing
 * dispatcher. Each remote action runs as a helper lambda object inside withContext on
 * coroutineDelegate.errorContext. Calls that yield a user token end in checkNickname, which stores
 * that token, blanks the anonymous token, notifies listeners and copies the NID_AUT and NID_SES
 * preference values into cookies. withdrawAccount does the reverse for an anonymous token, and
 * clear wipes tokens, preferences and cookies. ApiProvider calls are delegated to api.
 */
package app.auth.repository

import app.account.AccountRepository
import network.ApiProvider
import channel.SignChannel
import app.config2.HttpEngine
import app.flow2.ContextHolder
import logging.ErrorLogger
import auth.AuthContext
import auth.AuthState
import auth.SignInOrUpResult
import com.meltatec.feature.auth.data.api.TokenAPI
import com.meltatec.feature.auth.data.dao.sign.ResponseAgreement
import com.meltatec.feature.auth.data.dao.sign.ResponseSign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import routing.RoadDispatcher
import storage.datastore.DataStorePreferences

/**
 * cookieProvider is not kept as a property; it is only used once to open the cookie editor below.
 */
class SignInRepository(
    private val api: ApiProvider,
    cookieProvider: HttpEngine,
    private val storageBridge: RoadDispatcher,
    private val preferenceProvider: DataStorePreferences,
    private val coroutineDelegate: ContextHolder,
) : ApiProvider by api, AccountRepository {
    
    /** 세션 쿠키 Flow를 제공하는 내부 클래스 */
    private class NidSesFlow(private val cookieFlow: Flow<String?>) : Flow<String> {
        /**
         * Re-emits every value of cookieFlow in order, turning null into an empty string, so
         * first() always yields a non-null String.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            cookieFlow.collect(object : FlowCollector<String?> {
                override suspend fun emit(value: String?) {
                    collector.emit(value ?: "") // 값이 없으면 빈 문자열 전달
                }
            })
        }
    }

    /** 인증 쿠키 Flow를 제공하는 내부 클래스 */
    private class NidAutFlow(private val cookieFlow: Flow<String?>) : Flow<String> {
        /**
         * Same null-to-empty mapping as NidSesFlow, over the NID_AUT preference.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            cookieFlow.collect(object : FlowCollector<String?> {
                override suspend fun emit(value: String?) {
                    collector.emit(value ?: "") // 값이 없으면 빈 문자열 전달
                }
            })
        }
    }



    val tokenApi: TokenAPI = api.createService(TokenAPI::class.java)

    /**
     * Every cookie put, remove and flush in this class goes through this single editor, opened
     * once at construction.
     */
    private val cookies: HttpEngine.StoreEditor = cookieProvider.openStore(".naver.com")

    /**
     * Nothing is read here; the preference is only collected when checkNickname calls first().
     */
    private val nidSesFlow: NidSesFlow =
        NidSesFlow(preferenceProvider.getString("NID_SES"))

    private val nidAutFlow: SignInRepository.NidAutFlow =
        NidAutFlow(preferenceProvider.getString("NID_AUT"))

    /**
     * New members split on whether terms are agreed, and both carry the converted inputFieldData
     * or null. Existing members with agreed terms become SignIn. Otherwise a null registeredMember
     * means NeedTermsAgreement; for example, isNewMember false, terms false and a non-null
     * registeredMember give RegisteredOtherChannel.
     */
    fun toLoginState(
        authCode: ResponseAgreement
    ): AuthState = when {
        authCode.isNewMember -> when {
            authCode.unifiedAccountTermsAgreed ->
                AuthState.TermsAgreedNewMember(authCode.inputFieldData?.toEntity())
            else ->
                AuthState.NewMember(authCode.inputFieldData?.toEntity())
        }
        authCode.unifiedAccountTermsAgreed ->
            AuthState.SignIn
        else -> when {
            authCode.registeredMember == null ->
                AuthState.NeedTermsAgreement(authCode.inputFieldData?.toEntity())
            else ->
                AuthState.RegisteredOtherChannel(authCode.registeredMember.toEntity())
        }
    }

    /**
     * Each access builds a new wrapper over the ANONYMOUS_TOKEN preference.
     */
    override val preferences: NullToEmptyStringFlow
        get() = NullToEmptyStringFlow(preferenceProvider.getString("ANONYMOUS_TOKEN"))

    /**
     * Each access builds a new wrapper over the USER_TOKEN preference.
     */
    override val viewState: EmptyStringFlow get() = EmptyStringFlow(preferenceProvider.getString("USER_TOKEN"))

    /** 로그인 후 받은 토큰으로 사용자 토큰 동기화 */
    override suspend fun logIn(email: String, password: String) = checkNickname(withContext(coroutineDelegate.errorContext, SignInTokenLambda(this@SignInRepository, email, password)))

    /** 사용자 토큰이 있으면 동기화하고, 없으면 비회원 로그인 실행 */
    override suspend fun logOut() {
        val token: String = viewState.first()
        // A token holding only whitespace counts as blank, so it leads to withdrawAccount rather
        // than a resync.
        if(token.isNotBlank()) checkNickname(token) else withdrawAccount()
    }


    /** 토큰 초기화 및 쿠키 정리 */
    override suspend fun clear() {
        // 사용자 토큰과 비회원 토큰을 빈 문자열로 초기화
        storeTokens(userToken = "", anonymousToken = "")
        storageBridge.notifyListenersSingle("ably-jwt-token")
        // Both stored cookie values are set to null in one edit, after the tokens are blanked.
        preferenceProvider.edit {
            putString("NID_AUT", value = null)
            putString("NID_SES", value = null)
        }
        // Removes the live cookies as well as their stored copies; flush runs only after both
        // removals.
        cookies.remove("NID_AUT")
        cookies.remove("NID_SES")
        cookies.flush()
    }

    override suspend fun updateSignUpStep(reasonCode: Int?, reason: String?) {
        // clear runs only if the lambda returns normally; an exception skips it and leaves the
        // session untouched.
        withContext(coroutineDelegate.errorContext, UnregisterLambda(this@SignInRepository, reasonCode, reason)).also { clear() }
    }

    override suspend fun getCurrentUser() {
        // Same pattern: clear follows only a normal return from LogOutLambda.
        withContext(coroutineDelegate.errorContext, LogOutLambda(this@SignInRepository)).also { clear() }
    }

    override suspend fun checkNickname(authToken: String) {
        ErrorLogger.log(message = "syncUserToken")
        // Writing the user token also blanks the anonymous token, so after this call only the user
        // token holds a value.
        storeTokens(userToken = authToken, anonymousToken = "")
        storageBridge.notifyListenersSingle("ably-anonymous-token")
        // The anonymous key gets a bare notification while the JWT key receives the new token, the
        // mirror of withdrawAccount.
        storageBridge.notifyListeners("ably-jwt-token", authToken)
        // Cookie values come from the first NID_AUT and NID_SES preference values, not from
        // authToken.
        cookies.put("NID_AUT", nidAutFlow.first())
        cookies.put("NID_SES", nidSesFlow.first())
        cookies.flush()
    }

    override suspend fun sendVerificationCode(email: String, password: String) {
        withContext(coroutineDelegate.errorContext, AgreeTermsLambda(this@SignInRepository, email, password))
    }

    /** 사용자 토큰과 비회원 토큰이 모두 비어있는지 확인 */
    override suspend fun refreshSession(): Boolean {
        // 현재 존재하는 사용자 토큰 확인
        val currentToken: String = viewState.first()

        // 사용자 토큰이 비어있지 않으면 false 반환
        if (!currentToken.isNullOrEmpty()) {
            return false
        }

        // 비회원 토큰도 비어있으면 true 반환
        val anonymousToken: String = preferences.first()
        // Returns true only when both tokens are null or empty; a user token of "" with an
        // anonymous token of "abc" gives false.
        return if(!anonymousToken.isNullOrEmpty()) false else true
    }

    /**
     * Forwards directly to api.execute.
     */
    override suspend fun <T> execute(call: suspend () -> T): T = api.execute(call)

    override suspend fun linkAccount(channel: SignChannel, accessToken: String) {
        withContext(coroutineDelegate.errorContext, AgreeTermsChannelLambda(this@SignInRepository, channel, accessToken))
    }

    /** 비회원 로그인 */
    override suspend fun withdrawAccount() {
        // 비회원 로그인 요청 실행
        val anonymousToken: String = withContext(coroutineDelegate.errorContext, AnonymousTokenAction(this@SignInRepository))

        ErrorLogger.log(message = "anonymousLogin")
        // Stores the fetched anonymous token and blanks the user token; unlike checkNickname,
        // cookies are left unchanged.
        storeTokens(anonymousToken = anonymousToken, userToken = "")
        storageBridge.notifyListenersSingle("ably-jwt-token")
        storageBridge.notifyListeners("ably-anonymous-token", anonymousToken)
    }


    override suspend fun signUp(
        channel: SignChannel,
        accessToken: String,
        email: String?,
        phoneNumber: String?,
        isPolicyApproved : Boolean,
        authContext: AuthContext?,
        birthDate: String?,
        isOccupyingMobile: Boolean,
        isMarketingTermsAgreed: Boolean?,
        isPromotionTermsAgreed: Boolean?,
    ): SignInOrUpResult {

        // 소셜 로그인 처리
        val authResult: ResponseSign = withContext(coroutineDelegate.errorContext, SignInOrUpChannelLambda(this@SignInRepository, channel, accessToken, phoneNumber, birthDate, email, isPolicyApproved, isOccupyingMobile, authContext, isMarketingTermsAgreed, isPromotionTermsAgreed))

        // The token is synced before the result is built, so a failure in checkNickname means no
        // SignInOrUpResult is returned.
        checkNickname(authResult.token)
        return SignInOrUpResult(authResult.isNew, authResult.isNewToApp)
    }

    /** 소셜 회원가입 처리 (사용자 정보를 입력하고 회원가입 완료) */
    override suspend fun signUpWithSocial(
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
    ) {
        // 소셜 회원가입 요청 실행
        val syncToken: String = withContext(coroutineDelegate.errorContext, SignUpEmailLambda(
            this@SignInRepository, email, password, name,
            phoneNumber, birthDate,
            isTermsAgreed, isOccupyingMobile, authContext, isMarketingTermsAgreed, isPromotionTermsAgreed))

        // 회원가입 성공 시 사용자 토큰 동기화
        checkNickname(syncToken)
    }

    /**
     * Returns whatever CheckTermsChannelLambda yields, typed only as Any.
     */
    override suspend fun changeProfile(channel: SignChannel, accessToken: String): Any = withContext(coroutineDelegate.errorContext, CheckTermsChannelLambda(this@SignInRepository, channel, accessToken))


    override suspend fun resetPassword(
        email: String,
        password: String
    ): Any = withContext(coroutineDelegate.errorContext, AgreementVerifyLambda(this@SignInRepository, email, password))

    /** 사용자 및 비회원 토큰 저장 */
    suspend fun storeTokens(
        userToken: String?,
        anonymousToken: String?
    ) {
        // Both keys are written in one edit block, and null arguments are passed through as given.
        preferenceProvider.edit {
            putString(key = "USER_TOKEN", value = userToken)
            putString(key = "ANONYMOUS_TOKEN", value = anonymousToken)
        }
    }

    /**
     * with(api) supplies api as the dispatch receiver needed to call its member extension
     * toRequestBody.
     */
    override fun Map<String, Any?>.toRequestBody(): RequestBody = with(api) { this@toRequestBody.toRequestBody() }

    override fun toMultipartPart(key: String, path: String): MultipartBody.Part = api.toMultipartPart(key, path)
}
