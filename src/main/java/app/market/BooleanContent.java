package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import app.counter.MarketStandardItem;

import o2.j_2;
import o2.m2_2;

public final class BooleanContent implements Function2 { public final MarketStandardItem item; public final boolean checked; public final d_2 modifier; public BooleanContent(MarketStandardItem item, boolean checked, d_2 modifier, int changed) { this.item = item; this.checked = checked; this.modifier = modifier; }

    /**
     * Forwards item, checked and modifier. The second argument must be a non-null Integer, while
     * the flags always derive from the constant 1.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { j_2 composerImpl = (j_2) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = m2_2.a(1); MarketItemContentKt.BooleanContentAdapter(item, this.checked, modifier, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
