package user

import com.meltatec.arch.user.entity.User
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's session: the cached user, its refresh from the server and the user
 * settings written through it (UserRepositoryImpl).
 */
interface UserSession {
    /** The cached user; emits once the cache holds one. */
    val stateFlow: Flow<User>
    /** The cached user as it changes (what screens collect). */
    fun observeUser(): Flow<User> = stateFlow
    fun getCurrentUser(): User?
    fun isLoggedIn(): Boolean
    suspend fun saveUser(user: User)
    suspend fun clear()
    suspend fun refreshSession(): User?
    suspend fun setRetryCount(count: Int)
    suspend fun loadTab(index: Int)
    suspend fun updateBirthday(birthdayDate: Date?)
    suspend fun updateCount(height: Int?)
    suspend fun setMarketingOptIn(optedIn: Boolean)
    suspend fun fetchSettings()
}
