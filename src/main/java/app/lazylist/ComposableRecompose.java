/*
 * Captures one ItemsWithDelegate call over a LazyGridState and AnalyticsTracker so it can be
 * replayed with a new Composer. The stored values never change, so every replay passes the same
 * index, flag and masks.
 */
package app.lazylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.channel2.AnalyticsTracker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class ComposableRecompose implements Function2 {

    public final int index;

    public final LazyGridState state;

    public final boolean flag;

    public final int flags;

    public final int changed;

    public final AnalyticsTracker viewModel;

    /**
     * The unnamed ints map in order: i to index, i2 to flags and i3 to changed, the last being the
     * mask whose low bit is set on replay.
     */
    public ComposableRecompose(LazyGridState state, AnalyticsTracker viewModel, int i,
            boolean flag, int i2, int i3) {
        this.state = state;
        this.viewModel = viewModel;
        this.index = i;
        this.flag = flag;
        this.flags = i2;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but ignored; changed gets its low bit set before going
        // through RecomposeScopeImplKt.updateChangedFlags.
        LazyListContentKt.ItemsWithDelegate(state, viewModel, index, flag, flags, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
