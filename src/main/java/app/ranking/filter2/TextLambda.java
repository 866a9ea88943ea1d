package app.ranking.filter2;

import androidx.compose.ui.d_2;

import composable.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;

/**
 * Callback that re-runs FilterSection with the captured label, modifier and content when its scope
 * recomposes.
 */
public final class TextLambda implements Function2 {
    public final String label;
    public final d_2 modifier;
    public final ComposableLambda contentState;

    public TextLambda(String label, d_2 modifier, ComposableLambda contentState, int changed) {
        this.label = label;
        this.modifier = modifier;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is ignored, and the flags passed on always come from the
        // fixed 391.
        FilterComposablesKt.FilterSection(this.label, this.modifier, this.contentState, composer, RecomposeScopeImplKt.updateChangedFlags(391));
        return Unit.INSTANCE;
    }
}
