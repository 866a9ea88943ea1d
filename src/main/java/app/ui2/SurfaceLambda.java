/*
 * Repeats SheetDragHandle.dragHandle with the stored modifier when invoked with a Composer.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SurfaceLambda implements Function2 {
    public final Modifier modifier;

    /**
     * The changed argument is taken but not kept; only the modifier is stored.
     */
    public SurfaceLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask is built from the constant 1, so each replay passes identical flags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        SheetDragHandle.dragHandle(this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
