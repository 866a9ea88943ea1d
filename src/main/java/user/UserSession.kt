package user

import app.auth2.ClearExpiredCacheContinuation
import app.auth2.ClearUserCacheContinuation
import app.cart.AddCartContinuation
import app.functions.AdIdFlowWrapper
import com.meltatec.arch.user.entity.User
import java.util.Date
import user.session.UserSessionCheckContinuation

/**
 * The continuation-taking methods return Any? rather than a typed result.
 */
interface UserSession {
    val stateFlow: AdIdFlowWrapper
    val currentUser: User?
    fun isLoggedIn(): Boolean
    suspend fun saveUser(user: User)
    suspend fun clear()
    suspend fun refreshSession()
    suspend fun setRetryCount(count: Int)
    /**
     * Each continuation-taking method takes its own continuation type.
     */
    fun loadTab(tab: Int, continuation: AddCartContinuation): Any?
    fun updateBirthday(date: Date?, continuation: ClearExpiredCacheContinuation): Any?
    fun updateCount(count: Int?, continuation: ClearUserCacheContinuation): Any?
    fun setMarketingOptIn(optIn: Boolean, continuation: UserSessionCheckContinuation): Any?
    fun fetchSettings(request: SettingsRequest): Any?
}
