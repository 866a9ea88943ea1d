/*
 * Restart lambda that calls renderLiveBadge again with its Modifier when Compose restarts this
 * scope.
 */
package app.elbezo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for ElbeZoKt.renderLiveBadge. The only captured value is the
 * modifier.
 */
public final class FooterContent implements Function2 {

    public final Modifier modifier;

    public FooterContent(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The call gets the Modifier, the Composer from invoke, a flag of 1 that forces it to run,
        // and a fixed trailing 0.
        int it = 1;
        ElbeZoKt.renderLiveBadge(
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it), 0
        );
        return Unit.INSTANCE;
    }
}
