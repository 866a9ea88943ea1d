/*
 * Holds the arguments of one BalloonUiKt.BalloonWindow call so Compose can replay it. Each invoke
 * receives a Composer and calls BalloonWindow again with the captured padding values, enabled
 * flag, two content lambdas, modifier and key. It also passes a single flag word.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ValueUpdateAction implements Function2 {
    public final androidx.compose.foundation.layout.PaddingValues state;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    public final Modifier modifier;
    /**
     * An untyped key, handed to BalloonWindow as its fifth argument between the modifier and the
     * second content lambda.
     */
    public final Object key;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl contentColors;
    public final int changedFlags;

    public ValueUpdateAction(androidx.compose.foundation.layout.PaddingValues state, boolean enabled, androidx.compose.runtime.internal.ComposableLambdaImpl colors, Modifier modifier, Object key, androidx.compose.runtime.internal.ComposableLambdaImpl contentColors, int changedFlags) {
        this.state = state;
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.key = key;
        this.contentColors = contentColors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast-checked as an Integer; its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit marks the replay as forced, so the window re-runs instead of
        // skipping; this is the only flag word passed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BalloonUiKt.BalloonWindow(this.state, this.enabled, this.colors, this.modifier, this.key, this.contentColors, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
