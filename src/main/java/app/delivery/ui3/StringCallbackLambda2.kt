/*
 * Suspend action that passes its fixed string to the callback when invoked.
 */
package app.delivery.ui3

internal class StringCallbackLambda2(val callback: (String) -> Unit, val value: String) : suspend () -> Unit {
    override suspend operator fun invoke() { callback(value) }
}
