package app.filter.ui;

import app.filter.state.ThreeColFilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;

public final class ItemLambda implements Function2 {
    /**
     * Despite its name, this holds the ThreeColFilterState. It is the first argument to
     * ThreeColFilterComponent, not the composer.
     */
    public final ThreeColFilterState composer;
    public final d_2 modifier;
    public final int state;

    public ItemLambda(ThreeColFilterState threeColFilterState, d_2 modifier, int state) {
        this.composer = threeColFilterState;
        this.modifier = modifier;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // The lowest bit of state is set, so a state of 2 gives m2_2.a(3).
        int modifier = m2_2.a(this.state | 1);
        FilterComponentsKt.ThreeColFilterComponent(this.composer, this.modifier, composer, modifier);
        return Unit.INSTANCE;
    }
}
