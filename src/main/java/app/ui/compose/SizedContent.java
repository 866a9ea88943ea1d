/*
 * Recomposition callback that calls TabItemBadgeKt.SizedItem again with the captured size,
 * callback and modifier and the composer it receives.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SizedContent implements Function2 {
    public final float size;
    public final Function0 callback;
    public final Modifier modifier;

    public SizedContent(float size, Function0 callback, Modifier modifier, int changed) {
        this.size = size;
        this.callback = callback;
        this.modifier = modifier;
    }

    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        // The changed flags come from the constant 391 on every call.
        int a = RecomposeScopeImplKt.updateChangedFlags(391);
        TabItemBadgeKt.SizedItem(this.size, this.callback, this.modifier, (Composer) composer, a);
        return Unit.INSTANCE;
    }
}
