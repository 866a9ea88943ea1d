/*
 * Stores every argument of an EmptyAwareList call and re-issues that call each time it is invoked
 * with a Composer. The arguments range from the tracker and callbacks to the grid state,
 * arrangements and padding. All sixteen fields are final and set once, so repeated invocations
 * pass the same inputs. Only the Composer and the derived masks change from call to call.
 */
package app.lazylist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.channel2.AnalyticsTracker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.layout.Arrangement;

public final class ComposableRecomposeSlot implements Function2 {

    public final int flags;

    public final AnalyticsTracker viewModel;

    public final Arrangement.Vertical actionHolder;

    public final boolean enabledFlag;

    public final Modifier modifier;

    public final int changed;

    public final Function3 onContent;

    public final Function0 onDismiss;

    public final Function1 onSelect;

    public final LazyGridState pageState;

    public final Arrangement.HorizontalOrVertical stateHolder;

    public final int flag;

    public final int index;

    public final PaddingValues layout;

    public final Function0 onAction;

    public final boolean visibleFlag;

    /**
     * index here is an ordinary argument, passed fourth; the three change masks are the last
     * parameters, flags, flag and changed.
     */
    public ComposableRecomposeSlot(AnalyticsTracker viewModel, Function0 onAction,
            Modifier modifier, int index,
            LazyGridState pageState, Arrangement.HorizontalOrVertical stateHolder,
            Arrangement.Vertical actionHolder, PaddingValues layout,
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
        // Only the Composer is taken from the arguments. For example, with flags 8, flag 0 and
        // changed 0, the call receives updateChangedFlags(9), updateChangedFlags(0) and 0.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments follow constructor order. flags gets the low bit through RecomposeScopeImplKt.updateChangedFlags, flag goes
        // through RecomposeScopeImplKt.updateChangedFlags without it, and changed is passed raw.
        LazyListContentKt.EmptyAwareList(viewModel, onAction, modifier, index, pageState, stateHolder, actionHolder, layout, enabledFlag, visibleFlag, onDismiss, onContent, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), RecomposeScopeImplKt.updateChangedFlags(flag), changed);
        return Unit.INSTANCE;
    }
}
