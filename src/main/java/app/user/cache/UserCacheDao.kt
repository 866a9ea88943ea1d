package app.user.cache

import com.meltatec.arch.user.entity.User
import kotlinx.coroutines.flow.Flow

interface UserCacheDao {
    fun observeUsers(): Flow<User>

    suspend fun saveUser(user: User)

    /**
     * Rewrites the current user through the given function.
     */
    suspend fun updateUser(updateFunction: (User) -> User)

    /**
     * sno selects which stored user the function rewrites.
     */
    suspend fun updateUserBy(sno: String, updateFunction: (User) -> User)

    suspend fun loadUser(sno: String): User?

    suspend fun saveSession()

    suspend fun fetchPage(key: String, page: Int, size: Int, count: Int)
}
