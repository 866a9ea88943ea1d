/*
 * Function0 returning a Pair of the list's first visible item index and that item's scroll offset,
 * both boxed as Integer and read at call time.
 */
package app.today;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

public final class StatePairProvider implements Function0 {
    public final LazyListState listState;

    public StatePairProvider(LazyListState listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        return TuplesKt.to(Integer.valueOf(this.listState.getFirstVisibleItemIndex()), Integer.valueOf(this.listState.getFirstVisibleItemScrollOffset()));
    }
}
