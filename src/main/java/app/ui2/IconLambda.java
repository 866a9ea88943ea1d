/*
 * Repeats HeaderComposables.EmptyRow with the stored modifier when invoked with a Composer.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconLambda implements Function2 {
    public final Modifier modifier;

    /**
     * Only the modifier is kept; the changed argument is not stored.
     */
    public IconLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask is always built from the constant 1, so every replay passes the same flags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        HeaderComposables.EmptyRow(this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
