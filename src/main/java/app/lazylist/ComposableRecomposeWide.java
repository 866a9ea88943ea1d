package app.lazylist;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.channel2.AnalyticsTracker;

import o2.j_2;
import o2.m2_2;

import ui.n0_2;

import w1.l1_2;

/**
 * Re-runs LazyListScaffold with fifteen captured values. Field declaration order differs from
 * constructor order, so match arguments by name.
 */
public final class ComposableRecomposeWide implements Function2 {

    public final Function0 onDismiss;

    public final AnalyticsTracker viewModel;

    public final Function1 onSelect;

    public final boolean enabledFlag;

    public final d_2 modifier;

    public final boolean checkedFlag;

    public final boolean focusFlag;

    public final n0_2 listState;

    public final int index;

    public final w1.b_2.l_2 stateHolder;

    public final int flags;

    public final boolean visibleFlag;

    public final int changed;

    public final l1_2 layout;

    public final boolean clickableFlag;

    public ComposableRecomposeWide(AnalyticsTracker viewModel, d_2 modifier,
            n0_2 listState, w1.b_2.l_2 stateHolder,
            l1_2 layout, boolean enabledFlag,
            boolean focusFlag, boolean visibleFlag,
            boolean clickableFlag, boolean checkedFlag,
            Function0 onDismiss, Function1 onSelect,
            int index, int flags, int changed) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.listState = listState;
        this.stateHolder = stateHolder;
        this.layout = layout;
        this.enabledFlag = enabledFlag;
        this.focusFlag = focusFlag;
        this.visibleFlag = visibleFlag;
        this.clickableFlag = clickableFlag;
        this.checkedFlag = checkedFlag;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.index = index;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // The field named index is the value that gets the low bit through m2_2.a. flags goes
        // through m2_2.a without it, and changed is passed as is.
        LazyListContentKt.LazyListScaffold(viewModel, modifier, listState, stateHolder, layout,
                enabledFlag, focusFlag, visibleFlag, clickableFlag, checkedFlag, onDismiss,
                onSelect, composer, m2_2.a(index | 1),
                m2_2.a(flags), changed);
        return Unit.INSTANCE;
    }
}
