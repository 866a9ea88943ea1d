/*
 * Wraps a plain callback as a suspend function; invoking it runs the callback once without
 * suspending.
 */
package app.live.ui

class DismissSuspendLambda(val action: () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() {
        action()
    }
}
