/*
 * Reports whether a lazy list sits at its very top: invoke returns true only when the first
 * visible item index and its scroll offset are both zero.
 */
package app.favorite.compose;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

public final class EmptyStateCheck implements Function0 {

    public final LazyListState listState;

    public EmptyStateCheck(LazyListState lazyListState) {
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyListState lazyListState = this.listState;
        return Boolean.valueOf(lazyListState.getFirstVisibleItemIndex() == 0 && lazyListState.getFirstVisibleItemScrollOffset() == 0);
    }
}
