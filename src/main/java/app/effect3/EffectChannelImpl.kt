package app.effect3

import app.channel2.BufferedChannel
import kotlin.coroutines.CoroutineContext
import app.functions.g_2
import app.functions.k1_2

/**
 * 비동기 이펙트 처리를 관리하는 클래스
 */
class EffectChannelImpl : EffectChannel {

    /**
     * When the buffer is full, the oldest effect is dropped.
     */
    private val effectChannel = k1_2.a<Effect2>(3, 5, tb0.c_2.DROP_OLDEST)

    private val effectFlow = ub0.i_2.a(effectChannel)

    override val effects: g_2<Effect2> = effectFlow

    override fun checkUnconsumed() {
        // snapshot of the effects still held in the channel's buffer
        val pendingList = synchronized(effectChannel) {
            // Gives the count of effects still buffered, starting at index j.
            val replaySize = (effectChannel.p() + effectChannel.l - effectChannel.j).toInt()
            if (replaySize == 0) {
                emptyList<Effect2>()
            } else {
                val list = ArrayList<Effect2>(replaySize)
                val buffer = effectChannel.i!!
                for (index in 0 until replaySize) {
                    list.add(k1_2.c(buffer, effectChannel.j + index) as Effect2)
                }
                list
            }
        }
        // Reported outside the lock. Unconsumed effects are reported, not thrown.
        for (effect in pendingList) {
            if (!effect.consumed) {
                ed0.a_2.a.m(effect.notConsumedError)
            }
        }
    }

    override suspend fun <A, T> processEffect(
        coroutineContext: CoroutineContext,
        effect: A
    ): T where A : Effect2, A : BufferedChannel<T> {

        // Emits first, then waits in coroutineContext for the effect's own reply.
        effectChannel.emit(effect)
        return sb0.i_2.f(coroutineContext) {
            effect.receive()
        }
    }

    /**
     * Lets callers that are not suspending emit.
     */
    override fun emit(effect: Effect2) {
        sb0.i_2.e {
            effectChannel.emit(effect)
        }
    }
}
