/*
 * Wraps a plain no-argument function as a suspend function.
 */
package app.home.overlay

class SuspendOnClickRefAdapter(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver()
    }
}
