/*
 * Hands each event collected from the view model's event flow to the owner fragment's bindData.
 */
package co.vellezo.offerwall.base.ui

internal class EventFlowHandler<E>(private val owner: ViewModelFragment<E, *>) : suspend (E) -> Unit {
    override suspend fun invoke(event: E) {
        owner.bindData(event)
    }
}
