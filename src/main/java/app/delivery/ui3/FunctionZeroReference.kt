/*
 * Adapts a plain no-argument function into a suspend action that calls it.
 */
package app.delivery.ui3

private class FunctionZeroReference(private val receiver: () -> Unit) : suspend () -> Unit { public override suspend operator fun invoke() { receiver.invoke() } }
