/*
 * Wraps one call to MultiFlowFilterLayout as a Kotlin Function2. The constructor captures the
 * holder, modifier and flags, and each invoke passes them to that layout again, along with the
 * Composer given as the first argument.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screen.filter.MultiFilterHolder;
import androidx.compose.ui.Modifier;

public final class FilterGroupRenderLambda implements Function2 {
    public final MultiFilterHolder group;
    public final Modifier modifier;
    /**
     * Set once in the constructor and never changed, so each invoke starts from the same captured
     * value.
     */
    public final int changedFlags;

    public FilterGroupRenderLambda(MultiFilterHolder multiFilterHolder, Modifier modifier, int i) {
        this.group = multiFilterHolder;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored flags get bit 0 OR-ed in before RecomposeScopeImplKt.updateChangedFlags, whatever value was
        // captured.
        MultiFlowFilterLayoutKt.MultiFlowFilterLayout(this.group, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
