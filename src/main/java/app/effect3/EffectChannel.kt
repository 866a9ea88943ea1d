/*
 * Contract for publishing effects as a flow, emitting them, and processing an effect that is also
 * a BufferedChannel yielding its result.
 */
package app.effect3

import app.channel2.BufferedChannel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

interface EffectChannel {

    fun effects(): Flow<Effect2>

    fun checkUnconsumed()

    suspend fun <A, T> processEffect(
        coroutineContext: CoroutineContext,
        effect: A
    ): T where A : Effect2, A : BufferedChannel<T>

    fun emit(effect: Effect2)
}
