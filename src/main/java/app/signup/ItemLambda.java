/*
 * Recomposition entry that re-runs SignScreen with the captured modifier and update callback,
 * passes the composer from invoke straight through, and returns Unit. The int given to invoke is
 * unboxed and discarded.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemLambda implements Function2 {
    public final int $force;
    public final Modifier $modifier;
    public final Function1 $onUpdate;

    public ItemLambda(int i2, Modifier modifier, Function1 function1) {
        this.$onUpdate = function1;
        this.$modifier = modifier;
        // Stored so each redraw derives its flags from the caller's value instead of from a fixed
        // constant.
        this.$force = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags are $force with the low bit set, passed as the last argument. For example, 0
        // becomes 1.
        SignScreenKt.SignScreen(this.$modifier, this.$onUpdate, composer, RecomposeScopeImplKt.updateChangedFlags(this.$force | 1));
        return Unit.INSTANCE;
    }
}
