/*
 * Adapts the owner's dispatchEvent to a suspending callback, passing each event through unchanged.
 */
package co.vellezo.offerwall.base.ui

internal class ForwardEventLambda(
    private val collector: ContextHost,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        collector.dispatchEvent(event)
    }
}
