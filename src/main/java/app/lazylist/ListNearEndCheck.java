/*
 * Tests whether the last entry of listState.h().g() lies within twice distance of
 * listState.h().d(), wrapping the answer in a BannerStepsCallback.
 */
package app.lazylist;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class ListNearEndCheck implements Function0 {

    public final int distance;

    public final LazyGridState listState;

    public ListNearEndCheck(LazyGridState listState, int i) {
        this.listState = listState;
        this.distance = i;
    }

    @Override
    public final Object invoke() {
        LazyListItemInfo advance = CollectionsKt.lastOrNull(listState.h().g());
        int i = distance;

        // No entry, or a last entry at index 0, yields false. For example, d() of 30 and distance
        // 5 give a threshold of 20, so a last index of 21 gives true.
        if (advance == null || advance.getIndex() == 0) {
            return new BannerStepsCallback(false);
        }

        return new BannerStepsCallback(
                advance.getIndex() >= listState.h().d() - 2 * i);
    }
}
