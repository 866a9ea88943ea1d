/*
 * When invoked, starts a coroutine in the captured scope that runs a ScrollableStateCollector over
 * the scroll state. It then returns Unit at once, without waiting for the coroutine.
 */
package app.insets;

import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchedEffectAction implements Function0 {
    public final CoroutineScope scope;
    public final ScrollableState scrollState;

    public LaunchedEffectAction(CoroutineScope scope, ScrollableState scrollState) {
        this.scope = scope;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        ScrollableStateCollector scrollableStateCollector = new ScrollableStateCollector(this.scrollState, null);
        // The mask 3 makes launch$default use its own defaults for both the coroutine context and
        // the start mode.
        kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, scrollableStateCollector, 3, null);
        return Unit.INSTANCE;
    }
}
