/*
 * Lets a plain callback be passed where a suspend lambda is expected.
 */
package app.folder

class SuspendFunctionRef(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() = receiver()
}
