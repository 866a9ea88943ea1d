/*
 * Wraps a MarketCore as a callback taking a Composer and an Integer. Each call draws
 * MarketCardWithChevron for the stored core and returns Unit.
 */
package app.market.ui;

import com.meltatec.feature.ably.domain.entity.market.MarketCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CoreInvoker implements Function2 {
    public final MarketCore core;

    public CoreInvoker(MarketCore core, int flags) {
        this.core = core;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The changed value is always built from the constant 1 through updateChangedFlags,
        // whatever the constructor received.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MarketTwoImageCardKt.MarketCardWithChevron(this.core, composer, changed);
        return Unit.INSTANCE;
    }
}
