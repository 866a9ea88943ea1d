/*
 * Stores the arguments of a SingleTreeAtomicFilterLayout call for one SingleTreeFilterHolder and
 * repeats that call on each invoke, using the Composer passed in as the first argument.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screen.filter.SingleTreeFilterHolder;

public final class TreeRenderLambda implements Function2 {
    public final SingleTreeFilterHolder panel;
    public final Modifier modifier;
    /**
     * Set only by the constructor; since bit 0 is added inside invoke, a caller passing 0 still
     * ends up with bit 0 set.
     */
    public final int changedFlags;

    public TreeRenderLambda(SingleTreeFilterHolder singleTreeFilterHolder, Modifier modifier, int i) {
        this.panel = singleTreeFilterHolder;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is OR-ed into the captured flags before RecomposeScopeImplKt.updateChangedFlags, for every call.
        SingleTreeFilterLayoutKt.SingleTreeAtomicFilterLayout(this.panel, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
