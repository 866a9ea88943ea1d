/*
 * A restartable callback that redraws LoadingIndicator.Show with a stored modifier, width and
 * colour. It also passes along its stored change and default flag words.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentLambdaK
    implements Function2 {

    /**
     * strokeWidth is stored as spacing.
     */
    public ContentLambdaK(Modifier modifier, float strokeWidth, long color, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.spacing = strokeWidth;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public Object invoke(Object composer, Object changedFlags) {
        final Composer changer = (Composer)composer;
        ((Integer) changedFlags).getClass();
        // The stored flags are reused with bit 1 added, which forces recomposition. defaultFlags
        // is passed on unchanged.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoadingIndicator.Show(modifier, spacing, color, changer, n, defaultFlags);
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    public final float spacing;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;
}
