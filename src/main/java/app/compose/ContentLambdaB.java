/*
 * A restartable content callback that keeps a pager state, a modifier, paddings and colours. Each
 * invoke calls ContentB with these values and the supplied Composer, so the block can run again
 * with the same arguments.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentLambdaB
    implements Function2 {

    public ContentLambdaB(PagerState state, Modifier modifier, float horizontalPadding, float verticalPadding, long backgroundColor, long textColor, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public Object invoke(final Object composer, final Object changedFlags) {
        // The second argument is only cast to Integer, and any other type throws
        // ClassCastException. Its value is not used.
        final Composer changer = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // The flag word is built from a fixed constant, and the constructor's changedFlags is not
        // stored. ORing in 1 sets the lowest bit, which Compose reads as a forced recomposition.
        int n = RecomposeScopeImplKt.updateChangedFlags(3456 | 1);
        ContentBKt.ContentB(state, modifier, horizontalPadding, verticalPadding, backgroundColor, textColor, changer, n);
        return Unit.INSTANCE;
        
    }

    public final PagerState state;
    public final Modifier modifier;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final long backgroundColor;
    public final long textColor;
}
