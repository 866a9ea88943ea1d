package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;
import screen.filter.SlideFilterHolder;

/**
 * Defers FilterRangeSliderLayout until a composer exists. Invoke expects a Composer and then a
 * Number, or the casts fail.
 */
public final class HeaderRenderLambda implements Function2 {
    public final SlideFilterHolder section;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public HeaderRenderLambda(SlideFilterHolder slideFilterHolder, androidx.compose.ui.Modifier modifier, int i) {
        this.section = slideFilterHolder;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The captured flags always get bit 0 OR-ed in before ChangedFlags.update.
        FilterLayoutsKt.FilterRangeSliderLayout(this.section, this.modifier, (Composer) obj, ChangedFlags.update(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
