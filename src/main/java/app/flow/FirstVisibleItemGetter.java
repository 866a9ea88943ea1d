/*
 * Reads the current layout of a LazyListState and returns the first visible item's index and
 * offset as a Kotlin Pair of Integers, or null when no item is visible.
 */
package app.flow;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

public final class FirstVisibleItemGetter implements Function0 {
    public final LazyListState listState;

    public FirstVisibleItemGetter(LazyListState listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // firstOrNull gives null for an empty visible list instead of throwing, which the check
        // below turns into a null result.
        LazyListItemInfo filterItem = (LazyListItemInfo) CollectionsKt.firstOrNull(this.listState.layoutInfo().visibleItemsInfo());
        if (filterItem == null) {
            return null;
        }
        // An item at index 3 with offset -40 gives Pair(3, -40).
        return TuplesKt.to(Integer.valueOf(filterItem.getIndex()), Integer.valueOf(filterItem.getOffset()));
    }
}
