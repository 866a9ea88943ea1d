package app.repository

import com.meltatec.feature.ably.data.impl.RecentKeywordRecordFlow
import com.meltatec.feature.ably.data.impl.SearchKeywordFlow

/**
 * Only userLocalStore and userRemoteStore are plain functions; every other member suspends and
 * returns Any?, which callers must cast and null-check.
 */
interface UserRepository2 {
    suspend fun loadUser(): Any?
    suspend fun loadUserById(id: String): Any?
    suspend fun saveUser(id: String): Any?
    suspend fun updateUser(id: String, name: String): Any?
    suspend fun deleteUser(id: String): Any?

    suspend fun findUser(id: String?): Any?
    suspend fun changeUser(id: String, name: String?): Any?

    suspend fun clearUser(): Any?
    suspend fun checkUser(id: String): Any?
    suspend fun pageUser(page: Int): Any?
    suspend fun linkUser(): Any?
    suspend fun logoutUser(): Any?

    fun userLocalStore(): SearchKeywordFlow
    fun userRemoteStore(): RecentKeywordRecordFlow
}
