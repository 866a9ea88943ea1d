/*
 * Carries the arguments for FolderGoodsEditScreenKt.SelreNoContent so that it can be called again
 * with a fresh Composer. invoke forwards all six held values in constructor order, then the
 * Composer and the flags.
 */
package app.folder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.channel2.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Restart block for SelreNoContent. columnCount, the callbacks and the modifier are replayed
 * as captured each time Compose re-runs the scope.
 */
public final class GridItemLambda implements Function2 {
    /**
     * Forwarded unchanged as SelreNoContent's first argument; nothing here checks its range.
     */
    public final int columnCount;
    public final Function0 onClick;
    /**
     * An AnalyticsTracker, forwarded third, between the two Function0 callbacks.
     */
    public final AnalyticsTracker itemKey;
    public final Function0 onLongClick;
    public final Function1 onSelect;
    public final Modifier modifier;

    public GridItemLambda(int columnCount, Function0 onClick, AnalyticsTracker itemKey, Function0 onLongClick, Function1 onSelect, Modifier modifier, int changed) {
        this.columnCount = columnCount;
        this.onClick = onClick;
        this.itemKey = itemKey;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // The changed argument is ignored. Flags are rebuilt from 1 by updateChangedFlags, so the
        // callee receives the same flags on every re-run.
        FolderGoodsEditScreenKt.SelreNoContent(this.columnCount, this.onClick, this.itemKey, this.onLongClick, this.onSelect, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
