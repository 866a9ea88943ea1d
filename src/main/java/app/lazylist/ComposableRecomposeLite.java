/*
 * Replays a LazyListPrefetch call for a LazyListState with the values fixed at construction,
 * taking only the Composer from each invocation and returning Unit.
 */
package app.lazylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.channel2.AnalyticsTracker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.lazy.LazyListState;

public final class ComposableRecomposeLite implements Function2 {

    public final boolean flag;

    public final int index;

    public final int flags;

    public final LazyListState listState;

    public final int changed;

    public final AnalyticsTracker viewModel;

    /**
     * i, i2 and i3 become index, flags and changed. LazyListPrefetch receives flag before index,
     * so its order differs from this constructor's; flags 2, for example, reaches
     * updateChangedFlags as 3.
     */
    public ComposableRecomposeLite(LazyListState listState, AnalyticsTracker viewModel, boolean flag,
            int i, int i2, int i3) {
        this.listState = listState;
        this.viewModel = viewModel;
        this.flag = flag;
        this.index = i;
        this.flags = i2;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags, not changed, gets the low bit and goes through RecomposeScopeImplKt.updateChangedFlags; changed is passed last,
        // unchanged.
        LazyListContentKt.LazyListPrefetch(listState, viewModel, flag, index, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
