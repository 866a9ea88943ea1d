/*
 * Reports where the list is scrolled to. Each call reads the list state's current layout and
 * returns the first visible item's index and offset as a pair.
 */
package app.folder;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FirstVisibleItemProvider implements Function0<kotlin.Pair<Integer, Integer>> {
    public final LazyListState listState;

    public FirstVisibleItemProvider(LazyListState listState) {
        this.listState = listState;
    }

    @Override
    public final kotlin.Pair<Integer, Integer> invoke() {
        LazyListItemInfo firstOrNull = CollectionsKt.firstOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
        // With no visible items the result is null. For example, index 4 at offset -30 gives
        // Pair(4, -30).
        return firstOrNull == null ? null : TuplesKt.to(firstOrNull.getIndex(), firstOrNull.getOffset());
    }
}
