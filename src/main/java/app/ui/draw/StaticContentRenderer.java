package app.ui.draw;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls trackView with no captured state, and RecomposeScopeImplKt.updateChangedFlags always receives the constant 1.
 */
public final class StaticContentRenderer implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Number) flags).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        ComposeTracingKt.trackView(c, changed);
        return Unit.INSTANCE;
    }
}
