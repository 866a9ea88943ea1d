package story.ui

import app.coroutines.context.m0_2

class DeferredConditionalAction(
    private val enabled: Boolean,
    private val action: () -> Unit,
) {
    context(scope: m0_2)
    suspend operator fun invoke() {
        // A disabled instance returns at once, and the action is never run.
        if (this.enabled) {
            this.action()
        }
    }
}
