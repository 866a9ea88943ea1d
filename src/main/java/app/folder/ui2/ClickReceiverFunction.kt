/*
 * Turns a plain callback into a suspend action that just calls it.
 */
package app.folder.ui2

class ClickReceiverFunction(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver()
    }
}
