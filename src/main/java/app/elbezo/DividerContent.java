/*
 * Captures a Modifier and a click callback so VelroTiaKt.MoreButton can be called again with them
 * when Compose restarts this scope.
 */
package app.elbezo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda that re-invokes VelroTiaKt.MoreButton.
 */
public final class DividerContent implements Function2 {

    public final Function0 onClick;

    public final Modifier init;

    /**
     * The Modifier is stored in init and passed first, before onClick, the same order the
     * constructor takes them.
     */
    public DividerContent(int changed, Modifier modifier, Function0 onClick) {
        this.init = modifier;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The value 1 forces the restart. Unlike most ElbeZoKt calls in this package, MoreButton
        // gets no trailing 0.
        int it = 1;
        // The Composer comes before the flag, which comes last.
        VelroTiaKt.MoreButton(this.init, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(it));
        return Unit.INSTANCE;
    }
}
