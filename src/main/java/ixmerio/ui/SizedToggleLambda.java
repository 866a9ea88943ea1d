/*
 * Composable slot that draws the skip indicator at a captured size, with a modifier and an enabled
 * flag, by calling IxmeRioReplayScreenKt.showSkipIndicator.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SizedToggleLambda implements Function2 {
    public final float sizeDp;
    public final boolean enabled;
    public final Modifier modifier;

    public SizedToggleLambda(float sizeDp, int unused, Modifier modifier, boolean enabled) {
        this.sizeDp = sizeDp;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int sc = RecomposeScopeImplKt.updateChangedFlags(49);
        // showSkipIndicator takes the flags second and the Composer fourth, unlike the other slot
        // calls here. The flags come from updateChangedFlags(49), not from changed.
        IxmeRioReplayScreenKt.showSkipIndicator(sizeDp, sc, modifier, (Composer) composer, enabled);
        return Unit.INSTANCE;
    }
}
