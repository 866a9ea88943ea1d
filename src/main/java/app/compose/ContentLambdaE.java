/*
 * A restartable content callback that keeps an auth UI state, two floats, two colours and a
 * modifier. Each invoke forwards them with the given Composer to ContentE.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.util.lambda.AuthUiState;

import androidx.compose.ui.Modifier;

public final class ContentLambdaE
    implements Function2 {

    /**
     * alpha is stored as width, elevation as height and tint as borderColor; flags is not kept.
     */
    public ContentLambdaE(AuthUiState state, float alpha, float elevation, long color, long tint, Modifier modifier, int flags) {
        this.state = state;
        this.width = alpha;
        this.height = elevation;
        this.color = color;
        this.borderColor = tint;
        this.modifier = modifier;
    }

    public Object invoke(Object composer, Object changedFlags) {
        int n;
        final Composer composer2;
        composer2 = (Composer)composer;
        ((Integer) changedFlags).getClass();
        // The flag word comes from a fixed constant. ORing in 1 sets the bit that forces
        // recomposition.
        n = RecomposeScopeImplKt.updateChangedFlags(197040 | 1);
        ContentBlocksKt.ContentE(state, width, height, color, borderColor, modifier, composer2, n);
        return Unit.INSTANCE;
    }

    public final AuthUiState state;
    public final float width;
    public final float height;
    public final long color;
    public final long borderColor;
    public final Modifier modifier;
}
