/*
 * Wraps a Boolean callback as a function object, passing each value through unchanged.
 */
package co.vellezo.offerwall.base.ui

internal class BooleanForwarder(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(value)
    }
}
