package app.repository

import com.meltatec.feature.ably.data.impl.ExcludeKeyFlow

interface TokenRepository {
    /**
     * refreshToken suspends, while userId returns an ExcludeKeyFlow synchronously.
     */
    suspend fun refreshToken(key: String): Any?
    fun userId(key: String): ExcludeKeyFlow
}
