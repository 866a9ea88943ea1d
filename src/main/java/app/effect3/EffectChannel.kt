package app.effect3

import app.channel2.BufferedChannel
import kotlin.coroutines.CoroutineContext
import app.functions.g_2

interface EffectChannel {

    val effects: g_2<Effect2>

    fun checkUnconsumed()

    suspend fun <A, T> processEffect(
        coroutineContext: CoroutineContext,
        effect: A
    ): T where A : Effect2, A : BufferedChannel<T>

    fun emit(effect: Effect2)
}
