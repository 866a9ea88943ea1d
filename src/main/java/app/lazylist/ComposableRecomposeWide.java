/*
 * Replays a LazyListScaffold call with fifteen stored values: the tracker, modifier, list state,
 * arrangement, padding, five booleans, two callbacks and three ints. Each invocation uses only the
 * supplied Composer, passes the booleans and callbacks unchanged and derives two masks from the
 * ints.
 */
package app.lazylist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.channel2.AnalyticsTracker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;

public final class ComposableRecomposeWide implements Function2 {

    public final Function0 onDismiss;

    public final AnalyticsTracker viewModel;

    public final Function1 onSelect;

    public final boolean enabledFlag;

    public final Modifier modifier;

    public final boolean checkedFlag;

    public final boolean focusFlag;

    public final LazyListState listState;

    public final int index;

    public final Arrangement.HorizontalOrVertical stateHolder;

    public final int flags;

    public final boolean visibleFlag;

    public final int changed;

    public final PaddingValues layout;

    public final boolean clickableFlag;

    /**
     * The five booleans are taken in the order enabled, focus, visible, clickable and checked,
     * which is also the order LazyListScaffold receives them; index, flags and changed come last.
     */
    public ComposableRecomposeWide(AnalyticsTracker viewModel, Modifier modifier,
            LazyListState listState, Arrangement.HorizontalOrVertical stateHolder,
            PaddingValues layout, boolean enabledFlag,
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
        // For example, index 2 and flags 4 reach LazyListScaffold as updateChangedFlags(3) and
        // updateChangedFlags(4), followed by changed.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The field named index is the value that gets the low bit through RecomposeScopeImplKt.updateChangedFlags. flags goes
        // through RecomposeScopeImplKt.updateChangedFlags without it, and changed is passed as is.
        LazyListContentKt.LazyListScaffold(viewModel, modifier, listState, stateHolder, layout, enabledFlag, focusFlag, visibleFlag, clickableFlag, checkedFlag, onDismiss, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(index | 1), RecomposeScopeImplKt.updateChangedFlags(flags), changed);
        return Unit.INSTANCE;
    }
}
