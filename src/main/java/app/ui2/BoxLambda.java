/*
 * Stores the arguments of HeaderComposables.IndicatorBar, the active flag and the modifier. It
 * repeats that call with them when invoked with a Composer.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BoxLambda implements Function2 {
    public final boolean active;
    public final Modifier modifier;
    public final int changed;

    public BoxLambda(boolean active, Modifier modifier, int changed) {
        this.active = active;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored mask gets its lowest bit set before updateChangedFlags. The int passed as the
        // second argument is unboxed but its value is not used.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeaderComposables.IndicatorBar(this.active, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
