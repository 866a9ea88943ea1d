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

    /** Deletes every cached user (sign-out). */
    suspend fun saveSession()

    /** Deletes the cached users other than [sno]. */
    suspend fun saveSno(sno: String)

    /** Stores the activity counts of user [sno]. */
    suspend fun fetchPage(sno: String, cartsCount: Int, likesCount: Int, favoritesCount: Int)
}
