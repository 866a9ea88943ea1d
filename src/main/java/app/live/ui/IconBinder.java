/*
 * Holds a modifier, a click callback and flags. On each invoke it calls
 * LiveBroadcastScreenKt.PausedContent with them and the given Composer.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays PausedContent; the composer comes before the changed value, which comes last.
 */
public final class IconBinder implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    /**
     * Parameters come in the order flags, modifier, callback, while PausedContent receives
     * modifier then callback.
     */
    public IconBinder(int flags, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags: 2 becomes 3, and 5 stays 5.
        LiveBroadcastScreenKt.PausedContent(this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
