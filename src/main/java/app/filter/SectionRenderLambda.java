package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;
import screen.filter.SlideFilterHolder;

/**
 * Defers SlideAtomicFilterLayout until a composer exists. Invoke expects a Composer first and a
 * Number second.
 */
public final class SectionRenderLambda implements Function2 {
    public final SlideFilterHolder section;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public SectionRenderLambda(SlideFilterHolder slideFilterHolder, androidx.compose.ui.Modifier modifier, int i) {
        this.section = slideFilterHolder;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is OR-ed into the stored flags before ChangedFlags.update, so it is set whatever
        // the constructor got.
        FilterLayoutsKt.SlideAtomicFilterLayout(this.section, this.modifier, (Composer) obj, ChangedFlags.update(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
