/*
 * Forwards each media chunk straight to the wrapped state collector.
 */
package app.coroutines

import app.media.MediaChunk

class ObserveLambda(private val collector: StateCollector) {
    suspend operator fun invoke(chunk: MediaChunk) {
        collector(chunk)
    }
}
