/*
 * Keeps a modifier and a click callback and, each time it is invoked with a Composer, renders
 * CloseDialog again with them, returning Unit.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickModifierLambda implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;

    public ClickModifierLambda(int i, Modifier modifier, Function0 function0) {
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The modifier goes before the callback, the reverse of the constructor's order. The flags
        // are the constant 1 through updateChangedFlags, and the constructor's int is not stored.
        CloseDialog.CloseDialog(this.$modifier, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
