package story.ui

import kotlinx.coroutines.CoroutineScope

class ConditionalAction(
    private val enabled: Boolean,
    private val action: () -> Unit,
) {
    context(scope: CoroutineScope)
    suspend operator fun invoke() {
        // When disabled, the call returns without running the action.
        if (this.enabled) {
            this.action()
        }
    }
}
