package app.lazylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.channel2.AnalyticsTracker;

import o2.j_2;
import o2.m2_2;

import ui.n0_2;

/**
 * Re-runs LazyListPrefetch with the captured arguments. Here flag comes before index, unlike in
 * ComposableRecompose.
 */
public final class ComposableRecomposeLite implements Function2 {

    public final boolean flag;

    public final int index;

    public final int flags;

    public final n0_2 listState;

    public final int changed;

    public final AnalyticsTracker viewModel;

    public ComposableRecomposeLite(n0_2 listState, AnalyticsTracker viewModel, boolean flag,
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
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // flags, not changed, gets the low bit and goes through m2_2.a; changed is passed last,
        // unchanged.
        LazyListContentKt.LazyListPrefetch(listState, viewModel, flag, index, composer,
                m2_2.a(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
