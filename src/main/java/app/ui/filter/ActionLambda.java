/*
 * Redraws a refresh chip each time Compose invokes it with a Composer, forwarding the modifier and
 * click handler captured at construction and returning Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The modifier and handler sit in final fields, so changing either needs a new instance.
     */
    public ActionLambda(int i, Modifier modifier, Function0 function0) {
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) p0;
        // RefreshChip takes the composer and then the flags last.
        FilterChipGroupKt.RefreshChip(this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
