/*
 * Compose callback that calls TooltipSurface with the captured composable content and the Composer
 * it is given.
 */
package story.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LiveContentHolder implements Function2 {

    public final ComposableLambdaImpl content;

    public final int flags;

    public LiveContentHolder(ComposableLambdaImpl content, int flags) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The captured flags are ORed with 1 before conversion, so the lowest bit is always set.
        // For example, 6 becomes 7.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        GoodsButtonTooltipsKt.TooltipSurface(this.content, composer, i);
        return Unit.INSTANCE;
    }
}
