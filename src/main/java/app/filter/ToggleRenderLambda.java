package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;
import screen.filter.SingleFilterHolder;

/**
 * Defers SingleAtomicFilterLayout until a composer exists. Invoke expects a Composer first and a
 * Number second.
 */
public final class ToggleRenderLambda implements Function2 {
    public final SingleFilterHolder panel;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public ToggleRenderLambda(SingleFilterHolder singleFilterHolder, androidx.compose.ui.Modifier modifier, int i) {
        this.panel = singleFilterHolder;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The captured flags get bit 0 OR-ed in before ChangedFlags.update, whatever the
        // constructor received.
        SingleAtomicFilterLayoutKt.SingleAtomicFilterLayout(this.panel, this.modifier, (Composer) obj, ChangedFlags.update(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
