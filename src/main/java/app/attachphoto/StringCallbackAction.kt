/*
 * A no-argument action that passes its stored value to callback every time it is invoked.
 */
package app.attachphoto

internal class StringCallbackAction(
    private val value: String,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() = callback(value)
}
