/*
 * Wraps a plain callback as a suspend function that just calls it.
 */
package app.signup

class SuspendClickAdapter2(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() { receiver() }
}
