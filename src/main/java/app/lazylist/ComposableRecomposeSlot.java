package app.lazylist;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.channel2.AnalyticsTracker;

import o2.j_2;
import o2.m2_2;

import w1.m1_2;

import z1.t0_2;

/**
 * Re-runs EmptyArgsInvoker's sibling EmptyAwareList with sixteen captured values. Fields are
 * declared in a different order than the constructor takes them, so match by name.
 */
public final class ComposableRecomposeSlot implements Function2 {

    public final int flags;

    public final AnalyticsTracker viewModel;

    public final w1.b_2.e_2 actionHolder;

    public final boolean enabledFlag;

    public final d_2 modifier;

    public final int changed;

    public final Function3 onContent;

    public final Function0 onDismiss;

    public final Function1 onSelect;

    public final t0_2 pageState;

    public final w1.b_2.l_2 stateHolder;

    public final int flag;

    public final int index;

    public final m1_2 layout;

    public final Function0 onAction;

    public final boolean visibleFlag;

    public ComposableRecomposeSlot(AnalyticsTracker viewModel, Function0 onAction,
            d_2 modifier, int index,
            t0_2 pageState, w1.b_2.l_2 stateHolder,
            w1.b_2.e_2 actionHolder, m1_2 layout,
            boolean enabledFlag, boolean visibleFlag,
            Function0 onDismiss, Function3 onContent, Function1 onSelect,
            int flags, int flag, int changed) {
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.modifier = modifier;
        this.index = index;
        this.pageState = pageState;
        this.stateHolder = stateHolder;
        this.actionHolder = actionHolder;
        this.layout = layout;
        this.enabledFlag = enabledFlag;
        this.visibleFlag = visibleFlag;
        this.onDismiss = onDismiss;
        this.onContent = onContent;
        this.onSelect = onSelect;
        this.flags = flags;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // Arguments follow constructor order. flags gets the low bit through m2_2.a, flag goes
        // through m2_2.a without it, and changed is passed raw.
        LazyListContentKt.EmptyAwareList(viewModel, onAction, modifier, index, pageState,
                stateHolder, actionHolder, layout, enabledFlag, visibleFlag, onDismiss, onContent,
                onSelect, composer, m2_2.a(flags | 1), m2_2.a(flag), changed);
        return Unit.INSTANCE;
    }
}
