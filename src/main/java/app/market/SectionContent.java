/*
 * Holds the modifier, the two providers and the tab-selection callback for
 * MarketRankingTypeTabsKt.TypeTabRowContent. It replays that call with each composer it receives,
 * so the tab row is composed again from the same inputs.
 */
package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The constructor takes changed first and the modifier before the providers. This order differs
 * from both the field order and TypeTabRowContent's parameters, so arguments must be passed in
 * exactly this sequence.
 */
public final class SectionContent implements Function2 { public final Function0 selectedProvider; public final Function0 tabsProvider; public final Function1 onTabSelect; public final Modifier modifier; public SectionContent(int changed, Modifier modifier, Function0 selectedProvider, Function0 tabsProvider, Function1 onTabSelect) { this.selectedProvider = selectedProvider; this.tabsProvider = tabsProvider; this.onTabSelect = onTabSelect; this.modifier = modifier; }
    /**
     * The composer comes before the flags, matching TypeTabRowContent's compiled parameter order. The
     * providers are passed as lambdas, not as their current values.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); MarketRankingTypeTabsKt.TypeTabRowContent(modifier, selectedProvider, this.tabsProvider, onTabSelect, composerImpl, RecomposeScopeImplKt.updateChangedFlags(1)); return Unit.INSTANCE; }
}
