/*
 * Reruns FilterRangeSliderLayout for a captured SlideFilterHolder. invoke takes a Composer and a
 * Number, drops the Number's value, and calls the layout with the stored holder, modifier and
 * adjusted flags.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screen.filter.SlideFilterHolder;
import androidx.compose.ui.Modifier;

public final class HeaderRenderLambda implements Function2 {
    public final SlideFilterHolder section;
    public final Modifier modifier;
    public final int changedFlags;

    public HeaderRenderLambda(SlideFilterHolder slideFilterHolder, Modifier modifier, int i) {
        this.section = slideFilterHolder;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    /**
     * The cast on the second argument only checks its type; a non-Number throws ClassCastException
     * before the layout runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The captured flags always get bit 0 OR-ed in before RecomposeScopeImplKt.updateChangedFlags.
        FilterLayoutsKt.FilterRangeSliderLayout(this.section, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
