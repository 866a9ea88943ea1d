/*
 * Zero-argument function that, on every call, returns what get yields on the captured
 * LazyListState's source field, so it reads the value at call time, not at construction.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

public final class StateValueLambda implements Function0 {
    public final LazyListState owner;

    public StateValueLambda(LazyListState lazyListState) {
        this.owner = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.source.get();
    }
}
