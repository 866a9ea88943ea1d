/*
 * Keeps a RankingMarketTypeViewModel and a composable content lambda. When invoked with a
 * composer, it calls MarketRankingTypeTabsKt.MarketRankingTypeTabs with them, so the tabs are
 * composed again from the same inputs.
 */
package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.flags.RankingMarketTypeViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModelContent implements Function2 { public final RankingMarketTypeViewModel viewModel; public final Function2 content; public ModelContent(RankingMarketTypeViewModel viewModel, Function2 content, int changed) { this.viewModel = viewModel; this.content = content; }
    /**
     * Here the flags come from updateChangedFlags(9) instead of 1. The second argument is only
     * checked to be an Integer.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(9); MarketRankingTypeTabsKt.MarketRankingTypeTabs(viewModel, this.content, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
