/*
 * Supplies a new scroll wrapper that pairs a no-op nested scroll connection with a list state at
 * first item index zero and scroll offset zero.
 */
package app.factory;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

public final class DefaultStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new NestedScrollWrapper(new NoOpNestedScrollConnection(), new LazyListState(0, 0));
    }
}
