/*
 * Counts consecutive failures atomically and derives an exponential backoff delay from that count.
 * Callers record outcomes with failed and succeeded, check canRetry, then wait getDelayInMillis.
 */
package co.ab180.airbridge.core.common

import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlin.math.pow

/**
 * Retry policy for exponential backoff delay.
 */
open class RetryPolicy(
    private val delayMillis: Long = 0L,
    private val maxDelayMillis: Long = 0L,
    private val multiplier: Double = 2.0,
    private val maxRetryCount: Int = Integer.MAX_VALUE,
) {
    private val failureCount = AtomicInteger(0)

    fun canRetry(): Boolean {
        return failureCount.get() < maxRetryCount
    }

    fun failed(): Int {
        return failureCount.incrementAndGet()
    }

    fun getDelayInMillis(): Long {
        val failureCount = failureCount.get()
        return when {
            // Counts 0 and 1 get no delay. With delayMillis 1000 and multiplier 2, counts 2, 3 and
            // 4 give 1000, 2000 and 4000, each capped by maxDelayMillis, whose default of 0 makes
            // every delay 0.
            failureCount <= 1 -> 0
            else -> min(
                (delayMillis * multiplier.pow(failureCount - 2)).toLong(),
                maxDelayMillis,
            )
        }
    }

    fun succeeded() {
        failureCount.set(0)
    }
}
