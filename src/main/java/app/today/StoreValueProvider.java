/*
 * Function0 that evaluates listState.h.a() at each call, so it returns the current value rather
 * than one captured when the provider was created.
 */
package app.today;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

public final class StoreValueProvider implements Function0 {
    public final LazyListState listState;

    public StoreValueProvider(LazyListState listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        return this.listState.h.a();
    }
}
