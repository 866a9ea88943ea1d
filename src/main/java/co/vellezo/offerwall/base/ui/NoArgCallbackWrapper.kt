/*
 * Wraps a no-argument callback in a function class that simply invokes it.
 */
package co.vellezo.offerwall.base.ui

internal class NoArgCallbackWrapper(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
