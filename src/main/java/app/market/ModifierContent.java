/*
 * Captures only a modifier and re-runs MarketRankingEmptyViewKt.MarketRankingEmptyView with it and
 * the supplied composer, using flags from updateChangedFlags(1). The second argument is used only
 * in an Integer cast.
 */
package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierContent implements Function2 { public final Modifier modifier; public ModifierContent(Modifier modifier, int changed) { this.modifier = modifier; }
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1); MarketRankingEmptyViewKt.MarketRankingEmptyView(modifier, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
