/*
 * Lets a plain function be invoked as suspend, calling it directly.
 */
package app.goods.card

class SuspendReceiverAdapter(private val receiver: () -> Unit) { suspend operator fun invoke() = receiver() }
