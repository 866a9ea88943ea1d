/*
 * Repeats AppProviders.Providers with the stored composable content when invoked with a Composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SpacerLambda implements Function2 {
    /**
     * Holds the constructor's content lambda, passed to Providers as its first argument.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl modifier;
    public final int changed;

    public SpacerLambda(androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
        this.modifier = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 1 is ORed into the stored mask before updateChangedFlags, so 2 becomes 3.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppProviders.Providers(this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
