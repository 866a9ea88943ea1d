/*
 * Replays StorySheetLayout.DismissButton with a stored modifier and cancel callback each time it
 * is invoked with a Composer; it has the same shape as ModifierActionLambda but calls a different
 * function.
 */
package app.goods.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ModifierOnlyLambda implements Function2 {
    public final Function0<Unit> $onCancel;
    public final Modifier $modifier;

    /**
     * changed comes first and is dropped; invoke takes its flags from a constant, so only modifier
     * and onCancel matter.
     */
    public ModifierOnlyLambda(int changed, Modifier modifier, Function0<Unit> onCancel) {
        this.$onCancel = onCancel;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The composer goes before the flags, matching DismissButton's compiled parameter order. Flags
        // come from the constant 1.
        StorySheetLayout.DismissButton(this.$modifier, this.$onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
