/*
 * Adapts a plain close callback into a suspend function by calling it directly.
 */
package app.attachphoto

class CloseActionReference(
    private val onClose: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        onClose()
    }
}
