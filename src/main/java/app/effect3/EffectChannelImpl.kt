/*
 * Publishes effects through one shared flow that replays the latest three to each new collector.
 * processEffect emits the effect, then suspends in the given context until the effect's receive()
 * yields a result, cast unchecked to T. emit blocks its thread until the emit completes.
 * checkUnconsumed logs replayed effects whose consumed flag is still false.
 */
package app.effect3

import app.channel2.BufferedChannel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 비동기 이펙트 처리를 관리하는 클래스
 */
class EffectChannelImpl : EffectChannel {

    /**
     * Holds 3 replayed plus 5 extra slots; with DROP_OLDEST, emits never suspend and overflow
     * discards the oldest.
     */
    private val effectChannel = MutableSharedFlow<Effect2>(3, 5, BufferOverflow.DROP_OLDEST)

    private val effectFlow = effectChannel.asSharedFlow()

    override fun effects(): Flow<Effect2> = effectFlow

    override fun checkUnconsumed() {
        // snapshot of the effects still held in the channel's buffer
        val pendingList = effectChannel.replayCache
        // Unconsumed effects are reported, not thrown.
        for (effect in pendingList) {
            if (!effect.consumed) {
                timber.log.Timber.e(effect.notConsumedError)
            }
        }
    }

    override suspend fun <A, T> processEffect(
        coroutineContext: CoroutineContext,
        effect: A
    ): T where A : Effect2, A : BufferedChannel<T> {

        effectChannel.emit(effect)
        return withContext(coroutineContext) {
            effect.receive() as T
        }
    }

    override fun emit(effect: Effect2) {
        runBlocking {
            effectChannel.emit(effect)
        }
    }
}
