/*
 * Holds a MarketCore, an enabled flag and a Function1 click handler. When invoked with a Composer
 * and an Integer, it renders MarketCard with those three values in that order, then returns Unit.
 */
package app.market.ui;

import com.meltatec.feature.ably.domain.entity.market.MarketCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CoreToggleInvoker implements Function2 {
    public final MarketCore core;
    public final Function1 onClick;

    public CoreToggleInvoker(MarketCore core, boolean enabled, Function1 onClick, int flags) {
        this.core = core;
        this.enabled = enabled;
        this.onClick = onClick;
    }
    public final boolean enabled;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument must be a Composer and the second a non-null Integer, or the casts
        // throw; the Integer's value never reaches MarketCard.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MarketCardKt.MarketCard(this.core, this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
