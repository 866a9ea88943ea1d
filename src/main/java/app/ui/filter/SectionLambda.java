/*
 * Draws a single-checkbox filter section by passing the captured OneCheckboxState and modifier to
 * FilterOneCheckboxSection when invoked with a Composer, returning Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.filter.state2.OneCheckboxState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final OneCheckboxState state;
    public final Modifier modifier;

    public SectionLambda(OneCheckboxState oneCheckboxState, Modifier modifier, int i) {
        this.state = oneCheckboxState;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Flags start from the constant 9 here, not the 1 most other filter lambdas pass; changing
        // it changes what FilterOneCheckboxSection receives.
        FilterOneCheckboxKt.FilterOneCheckboxSection(this.state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
