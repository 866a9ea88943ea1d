/*
 * Function0 chosen by kind. Kind 0 returns the query of a captured SearchGoodsState. Any other
 * kind returns a captured LazyListState's first visible item index.
 */
package compose.content;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import app.search.SearchGoodsState;

import androidx.compose.foundation.lazy.LazyListState;

public final class ProviderGetter implements Function0 {
    public final int kind;
    public final Object source;

    public ProviderGetter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    SearchGoodsState state = (SearchGoodsState) this.source;
                    return state.getQuery();
                }
            default:
                {
                    LazyListState state = (LazyListState) this.source;
                    // Clamped at 0 and boxed as an Integer: index 3 stays 3, and a negative index
                    // would become 0.
                    return RangesKt.coerceAtLeast(state.getFirstVisibleItemIndex(), 0);
                }
        }
    }
}
