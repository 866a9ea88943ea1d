package story.ui

import app.coroutines.context.m0_2

class ConditionalAction(
    private val enabled: Boolean,
    private val action: () -> Unit,
) {
    context(scope: m0_2)
    suspend operator fun invoke() {
        // When disabled, the call returns without running the action.
        if (this.enabled) {
            this.action()
        }
    }
}
