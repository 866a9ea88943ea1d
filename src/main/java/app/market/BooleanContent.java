/*
 * Replays MarketItemContentKt.BooleanContentAdapter for one MarketStandardItem, using the checked
 * flag and modifier captured at construction and the composer it is invoked with.
 */
package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.counter.MarketStandardItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanContent implements Function2 { public final MarketStandardItem item; public final boolean checked; public final Modifier modifier; public BooleanContent(MarketStandardItem item, boolean checked, Modifier modifier, int changed) { this.item = item; this.checked = checked; this.modifier = modifier; }

    /**
     * The incoming int is only type-checked. Flags always come from updateChangedFlags(1), so
     * every replay sends the same flags whatever the caller passes.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1); MarketItemContentKt.BooleanContentAdapter(item, this.checked, modifier, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
