/*
 * Wraps a plain function as a suspend function that calls it.
 */
package app.zenvizo

class FunctionRefAdapter(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() = receiver()
}
