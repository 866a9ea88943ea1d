/*
 * Adapts a plain click callback into a suspend function by calling it directly.
 */
package app.attachphoto

class ClickActionReference(
    private val onClick: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        onClick()
    }
}
