/*
 * Channel contract: non-suspending offer that reports acceptance, suspending nullable receive,
 * cancellation.
 */
package app.channel2

interface BufferedChannel<T> {
    fun offer(value: T): Boolean
    suspend fun receive(): T?
    fun cancel(cause: Throwable?): Boolean
}
