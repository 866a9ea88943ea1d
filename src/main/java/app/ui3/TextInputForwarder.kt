/*
 * Forwards each entered string to the bound SelectionViewModel's textValue; any other receiver
 * makes the cast throw.
 */
package app.ui3

import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.main.SelectionViewModel

internal class TextInputForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function1<String, Unit> {
    private val boundReceiver: Any? = receiver

    override fun invoke(p0: String) {
        (boundReceiver as SelectionViewModel).textValue.update(p0)
    }
}
