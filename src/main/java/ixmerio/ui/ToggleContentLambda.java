/*
 * Holds an enabled flag and a click callback, so invoking it with a Composer draws CoachmarkTip
 * with them.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleContentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The middle int is not stored.
     */
    public ToggleContentLambda(boolean z, int i, Function0 function0) {
        this.enabled = z;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Changed flags are always updateChangedFlags(1), whatever integer is passed to invoke.
        CoachmarkKt.CoachmarkTip(this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
