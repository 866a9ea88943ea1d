package compose.content;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import app.search.SearchGoodsState;

import androidx.compose.foundation.lazy.LazyListState;

public final class ProviderGetter implements Function0 {
    public final int kind;
    public final Object source;

    public ProviderGetter(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public Object invoke() {
        // Kind 0 needs a SearchGoodsState target; any other kind needs a LazyListState.
        switch (this.kind) {
            case 0:
                {
                    Object obj = this.source;
                    SearchGoodsState state2 = (SearchGoodsState) obj;
                    Object tmp0 = state2.getQuery();
                    return tmp0;
                }
            default:
                {
                    LazyListState state = (LazyListState) this.source;
                    // Clamps the index so it is never negative; for example, -1 becomes 0.
                    return RangesKt.coerceAtLeast(state.getFirstVisibleItemIndex(), 0);
                }
        }
    }
}
