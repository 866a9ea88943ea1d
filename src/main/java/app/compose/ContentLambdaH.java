/*
 * A restartable content callback that keeps a list state, alpha, two colours, a modifier and an
 * elevation. Each invoke forwards these with the Composer to ContentH.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.Modifier;

public final class ContentLambdaH
    implements Function2 {

    /**
     * The LazyListState argument is kept in the field named painter; flags is not stored.
     */
    public ContentLambdaH(LazyListState state, float alpha, long color, long tint, Modifier modifier, float elevation, int flags) {
        this.painter = state;
        this.alpha = alpha;
        this.color = color;
        this.tint = tint;
        this.modifier = modifier;
        this.elevation = elevation;
    }

    public Object invoke(Object composer, Object changedFlags) {
        int n;
        final Composer composer2;
        composer2 = (Composer)composer;
        ((Integer) changedFlags).getClass();
        // The flag word comes from a fixed constant. ORing in 1 sets the forced-recomposition bit.
        n = RecomposeScopeImplKt.updateChangedFlags(221232 | 1);
        ContentBlocksKt.ContentH(painter, alpha, color, tint, modifier, elevation, composer2, n);
        return Unit.INSTANCE;
    }

    public final LazyListState painter;
    public final float alpha;
    public final long color;
    public final long tint;
    public final Modifier modifier;
    public final float elevation;
}
