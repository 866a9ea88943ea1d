package app.repository

import kotlinx.coroutines.flow.Flow

interface TokenRepository {
    /**
     * refreshToken suspends, while observe returns its flow synchronously: true while key is absent.
     */
    suspend fun refreshToken(key: String): Any?
    fun observe(key: String): Flow<Boolean>
}
