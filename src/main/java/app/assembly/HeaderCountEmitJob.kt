package app.assembly

/**
 * Refreshes the proxy states, then emits the position of the entry for [componentId]
 * when it is not the first one.
 */
class HeaderCountEmitJob(
    private val owner: ComponentScreenViewModel,
    private val componentId: Long
) {
    suspend operator fun invoke() {
        // Refresh first so the lookup below sees the current proxy states.
        owner.refreshProxyStates()
        val matchResult = owner.findFirstMatchingEntry(IdMatcher(componentId)) ?: return
        val count = matchResult.second
        // Position 0 emits nothing.
        if (count > 0) {
            owner.selectedIndexFlow.emit(count to false)
        }
    }
}
