package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import o2.j_2;
import o2.m2_2;

public final class ModifierContent implements Function2 { public final d_2 modifier; public ModifierContent(d_2 modifier, int changed) { this.modifier = modifier; }
    /**
     * Only the modifier is forwarded. The second argument must be a non-null Integer, and the
     * flags come from the constant 1.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { j_2 composerImpl = (j_2) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = m2_2.a(1); MarketRankingEmptyViewKt.MarketRankingEmptyView(modifier, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
