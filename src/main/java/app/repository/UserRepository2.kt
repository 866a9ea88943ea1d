package app.repository

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import kotlinx.coroutines.flow.Flow

/**
 * The search keyword repository (implemented by SearchKeywordDataSource). Only userLocalStore and
 * userRemoteStore are plain functions; the members returning Any? suspend, and callers must cast
 * and null-check.
 */
interface UserRepository2 {
    suspend fun loadUser(params: String): Any?
    suspend fun loadUserById(params: String): Any?
    suspend fun saveUser(): Any?
    suspend fun updateUser(params: String, option: String): Any?
    suspend fun deleteUser(): Any?

    suspend fun findUser(params: String?): Any?
    suspend fun changeUser(params: String): Any?

    suspend fun clearUser(): Any?
    suspend fun checkUser(params: String): Any?
    suspend fun pageUser(params: Int): Any?
    suspend fun linkUser(params: String, option: String?): Any?
    suspend fun logoutUser(): Any?

    /** The stored keywords not marked deleted. */
    fun userLocalStore(): Flow<List<String>>

    /** The stored keywords not marked deleted, emitted only when they change. */
    fun userRemoteStore(): Flow<List<String>>

    /** A snapshot of the stored recent keywords not marked deleted, in stored order. */
    suspend fun getRecentKeywords(): List<SearchKeyword.Recent>
}
