package app.flow2

import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlushScheduler(
    private val scope: xb0.d_2,
    private val flushAction: suspend () -> BannerRecomposeScope,
) {
    private var flushJob: Job? = null
    private val mutex: bc0.d_2 = bc0.e_2.a()

    suspend fun flushWithLock(): BannerRecomposeScope {
        return try {
            mutex.a()
            try {
                flushAction()
            } finally {
                mutex.f(null)
            }
        } catch (t: CancellationException) {
            throw t
        } catch (_: Throwable) {
            BannerRecomposeScope.RETAINED
        }
    }

    fun scheduleFlush(initialDelay: Long) {
        flushJob?.cancel()
        // The cap is at least 300000 ms, or initialDelay if that is larger.
        val maxDelay = maxOf(300_000L, initialDelay)
        flushJob = scope.launch {
            var delayMs = initialDelay
            while (true) {
                // Backoff capped at maxDelay, followed by a wait with ±20% jitter
                when (flushWithLock()) {
                    BannerRecomposeScope.RECOMPOSED -> delayMs = initialDelay
                    BannerRecomposeScope.RETAINED -> delayMs = (delayMs * 2).coerceAtMost(maxDelay)
                    BannerRecomposeScope.INVALIDATED -> {}
                }
                // With delayMs 1000, jitter is between -200 and +200, so the wait is 800–1200 ms.
                val jitter = (delayMs * 0.2 * ((Random.nextDouble() * 2 - 1))).toLong()
                delay(delayMs + jitter)
            }
        }
    }
}
