/*
 * Adapts a no-argument callback to a one-argument function and ignores the argument.
 */
package app.ui.component

class FilterMoreClickReference(private val receiver: () -> Unit) : Function1<Any, Any> { override fun invoke(p: Any): Any { receiver(); return Unit } }
