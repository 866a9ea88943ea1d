/*
 * Suspending callable that runs one locked flush on the given FlushScheduler and discards its
 * result.
 */
package app.flow2

class FlushOnce(
    private val flusher: FlushScheduler,
) {
    suspend operator fun invoke() {
        flusher.flushWithLock()
    }
}
