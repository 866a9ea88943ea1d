/*
 * Repeats SingleAtomicFilterLayout for a SingleFilterHolder. The constructor stores the holder,
 * modifier and flags, and each invoke feeds them to the layout with the given Composer, returning
 * Unit.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screen.filter.SingleFilterHolder;
import androidx.compose.ui.Modifier;

public final class ToggleRenderLambda implements Function2 {
    public final SingleFilterHolder panel;
    public final Modifier modifier;
    public final int changedFlags;

    public ToggleRenderLambda(SingleFilterHolder singleFilterHolder, Modifier modifier, int i) {
        this.panel = singleFilterHolder;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    /**
     * Expects a Composer first and a Number second; other types throw ClassCastException, and the
     * Number's value plays no part.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The captured flags get bit 0 OR-ed in before RecomposeScopeImplKt.updateChangedFlags, whatever the
        // constructor received.
        SingleAtomicFilterLayoutKt.SingleAtomicFilterLayout(this.panel, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
