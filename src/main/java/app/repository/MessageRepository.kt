package app.repository

import kotlinx.coroutines.CoroutineScope
import java.util.LinkedHashMap

interface MessageRepository {

    /**
     * handleMessage is the only member that does not suspend, so it can be called outside a
     * coroutine; every other member needs one.
     */
    fun handleMessage(message: String)

    suspend fun postMessage(key: String, params: Map<*, *>): Any?

    suspend fun updateMessageStatus(id: String): Any?

    suspend fun sendMessage(key: String, message: String?, params: LinkedHashMap<*, *>): Any?

    suspend fun editMessage(
        key: String,
        id: Long,
        message: String?,
        params: Map<*, *>,
    ): Any?

    suspend fun deleteMessage(key: String): Any?

    suspend fun searchMessage(
        query: String,
        fetchLatest: Boolean,
        filter: String?,
        params: Map<*, *>,
        source: String,
        scope: CoroutineScope,
    ): Any?

    suspend fun readMessage(): Any?

    suspend fun createMessage(key: String): Any?
}
