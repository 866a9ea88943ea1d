/*
 * Wraps a plain callback as a suspend lambda that calls it directly when invoked.
 */
package app.filter.ui

class SuspendFunctionAdapter(private val receiver: () -> Unit) : suspend () -> Unit {

    override suspend fun invoke() {
        receiver()
    }
}
