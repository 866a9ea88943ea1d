/*
 * Acts as a channel built on a one-slot replaying flow. Offer replaces the held value, and receive
 * waits for it and clears it on success. Cancel stores a failure that each later receive rethrows
 * until an offer replaces it.
 */
package state2

import app.channel2.BufferedChannel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class SharedChannel<T> : BufferedChannel<T> {
    private val channel = MutableSharedFlow<Result<T>>(replay = 1)

    override fun offer(value: T): Boolean {
        return channel.tryEmit(Result.success(value))
    }

    override suspend fun receive(): T {
        val result = channel.first()
        if (result.isSuccess) channel.resetReplayCache()
        return result.getOrThrow()
    }

    override fun cancel(cause: Throwable?): Boolean {
        return channel.tryEmit(Result.failure(CancellationException(cause?.toString()).apply {

            initCause(cause)

        }))
    }
}
