package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

public class DelegatedScope(
    coroutineDelegate: ContextHolder,
): CoroutineScope {
    /**
     * primaryContext is read once, here; coroutineContext always returns this captured context.
     */
    val scope = CoroutineScope(coroutineDelegate.primaryContext)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


}
