/*
 * Captures a MarketHandler and a Modifier and passes them to VelroTiaComponent, with a forced
 * flag, each time Compose restarts this scope.
 */
package app.elbezo;

import app.counter.MarketHandler;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Same behaviour as TabBarContent: it re-invokes VelroTiaKt.VelroTiaComponent, so keep the
 * two aligned.
 */
public final class TabBarContentAlt implements Function2 {

    public final Modifier init;

    public final MarketHandler marketHandler;

    /**
     * Takes its arguments in the same order as TabBarContent's constructor, so either class can be
     * built from the same values.
     */
    public TabBarContentAlt(MarketHandler marketHandler, Modifier modifier, int i) {
        this.marketHandler = marketHandler;
        this.init = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changedMask = (Integer) arg;

        // force holds 1, the bit that stops the restarted VelroTiaComponent from skipping.
        int force = 1;
        VelroTiaKt.VelroTiaComponent(
                this.marketHandler,
                this.init,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(force)
        );
        return Unit.INSTANCE;
    }
}
