/*
 * Runs flushAction under a mutex so calls never overlap, and drives a repeating flush loop whose
 * wait adapts to each result.
 */
package app.flow2

import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class FlushScheduler(
    private val scope: CoroutineScope,
    private val flushAction: suspend () -> FlushResult,
) {
    private var flushJob: Job? = null
    private val mutex: Mutex = Mutex()

    /**
     * Cancellation is rethrown so the loop can stop. Any other failure counts as RETAINED, which
     * makes the loop back off.
     */
    suspend fun flushWithLock(): FlushResult {
        return try {
            mutex.lock()
            try {
                flushAction()
            } finally {
                mutex.unlock()
            }
        } catch (t: CancellationException) {
            throw t
        } catch (_: Throwable) {
            FlushResult.RETAINED
        }
    }

    fun scheduleFlush(initialDelay: Long) {
        flushJob?.cancel()
        // The cap is at least 300000 ms; with an initialDelay of 400000 the cap stays 400000.
        val maxDelay = maxOf(300_000L, initialDelay)
        flushJob = scope.launch {
            var delayMs = initialDelay
            while (true) {
                // Backoff capped at maxDelay, followed by a wait with ±20% jitter
                when (flushWithLock()) {
                    FlushResult.DRAINED -> delayMs = initialDelay
                    // Doubling happens before the wait, so with initialDelay 1000 the first
                    // RETAINED waits about 2000 and the next about 4000.
                    FlushResult.RETAINED -> delayMs = (delayMs * 2).coerceAtMost(maxDelay)
                    FlushResult.IDLE -> {}
                }
                // For a delayMs of 10000, the wait falls between 8000 and 12000.
                val jitter = (delayMs * 0.2 * ((Random.nextDouble() * 2 - 1))).toLong()
                delay(delayMs + jitter)
            }
        }
    }
}
