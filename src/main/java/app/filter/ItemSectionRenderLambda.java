/*
 * Holds the arguments for one PriceInputLayout call on a SlideFilterHolder and repeats that call
 * whenever invoke receives a Composer. The constructor fixes the holder, modifier and flags, so
 * only the Composer varies between calls.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screen.filter.SlideFilterHolder;
import androidx.compose.ui.Modifier;

public final class ItemSectionRenderLambda implements Function2 {
    public final SlideFilterHolder section;
    public final Modifier modifier;
    public final int changedFlags;

    public ItemSectionRenderLambda(SlideFilterHolder slideFilterHolder, Modifier modifier, int i) {
        this.section = slideFilterHolder;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    /**
     * The first argument must be a Composer and the second a Number; the Number's value is read
     * and then ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is always OR-ed into the captured flags before they go through
        // RecomposeScopeImplKt.updateChangedFlags.
        FilterLayoutsKt.PriceInputLayout(this.section, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
