/*
 * Adapts a plain click callback into a suspend call that just invokes it.
 */
package app.banner

internal class SuspendOnClickReference(
    private val onClick: () -> Unit
) {
    suspend operator fun invoke() {
        onClick()
    }
}
