/*
 * Stores a ThreeColFilterState, a Modifier and an int, and on each invoke calls
 * ThreeColFilterComponent with them plus the Composer taken from the first argument.
 */
package app.filter.ui;

import app.filter.state.ThreeColFilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemLambda implements Function2 {
    /**
     * The field named composer holds the ThreeColFilterState, not a Composer. In invoke the local
     * composer is the real Composer, and both are passed to the call.
     */
    public final ThreeColFilterState composer;
    public final Modifier modifier;
    public final int state;

    public ItemLambda(ThreeColFilterState threeColFilterState, Modifier modifier, int state) {
        this.composer = threeColFilterState;
        this.modifier = modifier;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of state is set, so a state of 2 gives RecomposeScopeImplKt.updateChangedFlags(3).
        int modifier = RecomposeScopeImplKt.updateChangedFlags(this.state | 1);
        FilterComponentsKt.ThreeColFilterComponent(this.composer, this.modifier, composer, modifier);
        return Unit.INSTANCE;
    }
}
