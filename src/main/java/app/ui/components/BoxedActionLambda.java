package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Captures the arguments of one ViewAllButton call so it can be run again with a fresh Composer.
 */
public final class BoxedActionLambda implements Function2 {
    public final int $changed;
    public final int $default;
    public final Function0 action;
    public final Modifier modifier;
    public final String label;

    public BoxedActionLambda(int changed, int defaultMask, Modifier modifier, String label, Function0 action) {
        this.action = action;
        this.modifier = modifier;
        this.label = label;
        this.$changed = changed;
        this.$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Forwards the captured changed bits with bit 0 set and the default mask unchanged.
        // ViewAllButton takes the composer, then the flags and the defaults last.
        ViewAllButtonKt.ViewAllButton(this.action, this.modifier, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
