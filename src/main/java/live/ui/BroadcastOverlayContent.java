/*
 * Replays a CountdownAnimation call with the captured modifier and dismiss callback whenever
 * Compose invokes it with a Composer.
 */
package live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class BroadcastOverlayContent implements Function2 {
    public final Function0 onDismiss;

    public final Modifier modifier;

    public BroadcastOverlayContent(int changed, Modifier modifier, Function0 onDismiss) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // The recompose flags are built from the constant 1 alone, so every call passes the same
        // value.
        CalvaNoScreensKt.CountdownAnimation(this.modifier, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
