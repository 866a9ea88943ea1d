/*
 * Suspend wrapper that runs a plain click callback when invoked.
 */
package app.ui.expand

internal class ClickSuspendLambda(private val onClick : () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() {
        onClick()
    }
}
