/*
 * Bundles a FrequentlyMarket with a select callback, a retry callback and a modifier. When invoked
 * with a Composer and an Integer, it renders FrequentlyMarketSection with them in constructor
 * order, followed by the composer and a changed value.
 */
package app.market.ui;

import com.meltatec.feature.ably.domain.dto.component.item.FrequentlyMarket;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MarketSelectInvoker implements Function2 {
    public final FrequentlyMarket market;
    public final Function1 onSelect;
    public final Function0 onRetry;
    public final Modifier modifier;

    public MarketSelectInvoker(FrequentlyMarket market, Function1 onSelect, Function0 onRetry, Modifier modifier, int flags) {
        this.market = market;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The changed value is always derived from the constant 1, not from any constructor
        // argument, so every call sends the same input to updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FrequentlyMarketSectionKt.FrequentlyMarketSection(this.market, this.onSelect, this.onRetry, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
