/*
 * Runs a collection that calls onVisible each time the visibility condition on a ListState becomes
 * true. It does nothing at all when disabled.
 */
package app.ui.components

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import list.ListState
import app.functions.h

class EnabledCollector(
    private val enabled: Boolean,
    private val source: ListState,
    private val onVisible: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {

        // When disabled, the function returns at once without collecting, so onVisible is never
        // called.
        if (!enabled) return

        // snapshotFlow re-reads the condition when the state it reads changes. TrueOnlyCollector
        // then drops false values before they reach the emitter.
        h(
            snapshotFlow(
                VisibilityCondition(source)
            )
        ).collect(
            TrueOnlyCollector(
                EnabledEmitter(onVisible)
            )
        )
    }
}
