/*
 * Wraps a plain click callback as a suspend function that calls it directly.
 */
package app.flipcard.ui

class ClickSuspendLambda(
    val onClick: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val onClick = this.onClick
        onClick()
    }
}
