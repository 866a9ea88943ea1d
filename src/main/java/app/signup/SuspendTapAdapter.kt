/*
 * Wraps a plain callback as a suspend function that just calls it.
 */
package app.signup

class SuspendTapAdapter(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() { receiver() }
}
