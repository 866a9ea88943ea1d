/*
 * Checks a LazyListState layout: the result, wrapped in a BannerStepsCallback, is whether the last
 * entry of getLayoutInfo().g() has an index of at least getLayoutInfo().d() minus offset.
 */
package app.lazylist;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListItemInfo;

public final class ListOffsetCheck implements Function0 {

    public final int offset;

    public final LazyListState listState;

    public ListOffsetCheck(LazyListState listState, int i) {
        this.listState = listState;
        this.offset = i;
    }

    @Override
    public final Object invoke() {
        LazyListItemInfo advance = CollectionsKt.lastOrNull(listState.getLayoutInfo().g());
        int i = this.offset;

        if (advance == null || advance.getIndex() == 0) {
            return new BannerStepsCallback(false);
        }

        // offset is not doubled here: with d() 30 and offset 5, the last index must be 25 or more.
        return new BannerStepsCallback(advance.getIndex() >= listState.getLayoutInfo().d() - i);
    }
}
