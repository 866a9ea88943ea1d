package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import o2.j_2;
import o2.m2_2;

public final class SectionContent implements Function2 { public final Function0 selectedProvider; public final Function0 tabsProvider; public final Function1 onTabSelect; public final d_2 modifier; public SectionContent(int changed, d_2 modifier, Function0 selectedProvider, Function0 tabsProvider, Function1 onTabSelect) { this.selectedProvider = selectedProvider; this.tabsProvider = tabsProvider; this.onTabSelect = onTabSelect; this.modifier = modifier; }
    /**
     * Flags come first and the composer last, matching TypeTabRowContent's parameter order. The
     * providers are passed as lambdas, not as their current values.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { j_2 composerImpl = (j_2) composer; ((Integer) changedArg).getClass(); MarketRankingTypeTabsKt.TypeTabRowContent(m2_2.a(1), modifier, selectedProvider, this.tabsProvider, onTabSelect, composerImpl); return Unit.INSTANCE; }
}
