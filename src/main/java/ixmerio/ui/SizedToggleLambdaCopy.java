/*
 * Composable slot that renders the skip indicator with a captured size in dp, a modifier and an
 * enabled flag through IxmeRioReplayScreenKt.showSkipIndicator.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SizedToggleLambdaCopy implements Function2 {
    public final float sizeDp;
    public final boolean enabled;
    public final Modifier modifier;

    public SizedToggleLambdaCopy(float sizeDp, int unused, Modifier modifier, boolean enabled) {
        this.sizeDp = sizeDp;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int sc = RecomposeScopeImplKt.updateChangedFlags(49);
        // Note the argument order: size, flags, modifier, Composer, then enabled. The flags are
        // always updateChangedFlags(49), and the incoming changed value is not read.
        IxmeRioReplayScreenKt.showSkipIndicator(sizeDp, sc, modifier, (Composer) composer, enabled);
        return Unit.INSTANCE;
    }
}
