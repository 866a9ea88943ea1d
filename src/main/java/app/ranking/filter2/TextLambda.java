/*
 * Captures a label, a modifier and a ComposableLambda for the content. When invoked with a
 * Composer, it calls FilterComposablesKt.FilterSection with them and returns Unit.
 */
package app.ranking.filter2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final ComposableLambda contentState;

    public TextLambda(String label, Modifier modifier, ComposableLambda contentState, int changed) {
        this.label = label;
        this.modifier = modifier;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The other lambdas in this package pass 1 to updateChangedFlags, but this one passes the
        // fixed value 391.
        FilterComposablesKt.FilterSection(this.label, this.modifier, this.contentState, composer, RecomposeScopeImplKt.updateChangedFlags(391));
        return Unit.INSTANCE;
    }
}
