/*
 * Captures an enabled flag, two callbacks and a modifier. For each Composer supplied to invoke, it
 * replays ModeSelectorKt.ModeSelector with them, adding a constant 0 as the last argument.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleContentBinder implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;

    /**
     * flags is taken but not stored, so two binders that differ only in flags replay the same
     * call.
     */
    public ToggleContentBinder(boolean enabled, Function0 onClick, Function0 onLongClick, Modifier modifier, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException for a non-Composer, and a null second argument fails
        // when intValue is read.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // RecomposeScopeImplKt.updateChangedFlags gets a fixed 49, not the constructor's flags, so every call passes the same
        // value.
        ModeSelectorKt.ModeSelector(this.enabled, this.onClick, this.onLongClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49), 0);
        return Unit.INSTANCE;
    }
}
