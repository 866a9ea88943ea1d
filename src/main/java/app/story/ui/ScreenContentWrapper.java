/*
 * Calls CompleteBar.CompleteBar again with the modifier and back callback it captured, always
 * using flag value 1 passed through updateChangedFlags.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposition lambda for the complete bar. */
public final class ScreenContentWrapper implements Function2 {
    public final Function0 onBack;
    public final Modifier modifier;
    /**
     * The leading int is not stored. The third parameter, v3, becomes onBack, and CompleteBar
     * receives the modifier before it.
     */
    public ScreenContentWrapper(int onBack, Modifier m, Function0 v3) {
        this.onBack = v3;
        this.modifier = m;
    }
    @Override
    public final Object invoke(Object $composer, Object status) {
        Composer $dc = (Composer) $composer;
        ((Number) (status)).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CompleteBar.CompleteBar(modifier, onBack, $dc, flags);
        return Unit.INSTANCE;
    }
}
