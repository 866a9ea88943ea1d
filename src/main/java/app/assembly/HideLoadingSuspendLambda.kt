/*
 * Finishes the screen's lazily held performance span after casting it to ManagedSpan.
 */
package app.assembly

import app.tracing.ManagedSpan

class HideLoadingSuspendLambda(val state: ComponentScreenViewModel) {
    suspend fun invokeSuspend() {
        (state.performanceLazy.value as ManagedSpan).finish()
    }
}
