/*
 * Keeps a modifier and replays ModeSelectorKt.LiveLabel with it, plus a constant trailing 0, for
 * every Composer given to invoke.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierOnlyBinder implements Function2 {
    public final Modifier modifier;

    /**
     * flags is not stored, so it has no effect on the replay.
     */
    public ModifierOnlyBinder(Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Always the result of updateChangedFlags(1), whatever the caller passes as changedArg.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ModeSelectorKt.LiveLabel(this.modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
