/*
 * Holds an enabled flag and a modifier for CheckboxKt.CheckboxIcon. Each invoke receives a
 * Composer and calls CheckboxIcon again with them.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class VisibilityUpdateAction implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;

    public VisibilityUpdateAction(boolean enabled, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flag word is the constant 1, the forced bit alone, adjusted by updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CheckboxKt.CheckboxIcon(this.enabled, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
