/*
 * Wraps a view model's retry-click handler as a no-argument function that forwards each call.
 */
package app.today

import app.assembly.ComponentScreenViewModel2

class RetryClickReference(
    private val reference: ComponentScreenViewModel2,
) : () -> Unit {

    override fun invoke() {
        reference.onRetryClick()
    }
}
