package co.vellezo.offerwall.base.ui

/**
 * Forwards every collected event to owner.bindData, with no filtering.
 */
class EventFlowHandler(private val owner: ViewModelFragment<*>) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        owner.bindData(event)
    }
}
