/*
 * Draws the multi-checkbox rows layout by passing the captured MultiCheckboxRowsState and modifier
 * to drawFilterLayout when invoked with a Composer.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.filter.state2.MultiCheckboxRowsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlainSectionLambda implements Function2 {
    public final MultiCheckboxRowsState state;
    public final Modifier modifier;
    public final int changed;

    public PlainSectionLambda(MultiCheckboxRowsState multiCheckboxRowsState, Modifier modifier, int i) {
        this.state = multiCheckboxRowsState;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The stored changed value is OR'd with 1 before updateChangedFlags, so its low bit is
        // always set: 6 becomes 7, while 1 stays 1.
        CheckboxComposables.drawFilterLayout(this.state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
