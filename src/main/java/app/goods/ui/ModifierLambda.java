/*
 * Replays AutoLinkLabel.AutoLinkLabel with the stored modifier each time it is invoked with a
 * Composer.
 */
package app.goods.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ModifierLambda implements Function2 {
    public final Modifier $modifier;

    public ModifierLambda(Modifier modifier, int changed) {
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Flags are updateChangedFlags(1); the changed constructor argument plays no part.
        AutoLinkLabel.AutoLinkLabel(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
