/*
 * Captures a MarketHandler and a Modifier so VelroTiaComponent can be called again with them when
 * Compose restarts this scope.
 */
package app.elbezo;

import app.counter.MarketHandler;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for VelroTiaKt.VelroTiaComponent. TabBarContentAlt makes the same
 * call, so the two should change together.
 */
public final class TabBarContent implements Function2 {

    public final Modifier init;

    public final MarketHandler marketHandler;

    /**
     * The handler goes to marketHandler and the Modifier to init. invoke passes them in that
     * order.
     */
    public TabBarContent(MarketHandler marketHandler, Modifier modifier, int changed) {
        this.marketHandler = marketHandler;
        this.init = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The fixed 1 sets bit 0 so VelroTiaComponent runs rather than being skipped. No trailing
        // argument follows the flag.
        int it = 1;
        VelroTiaKt.VelroTiaComponent(
                this.marketHandler,
                this.init,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it)
        );
        return Unit.INSTANCE;
    }
}
