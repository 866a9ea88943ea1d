/*
 * Captures an enabled flag, two callbacks, a modifier and flags. For each Composer that invoke
 * receives, it replays LiveBroadcastScreenKt.BroadcastStatusContent with them. The changed value
 * comes from the flags stored at construction, not from changedArg.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectableContentBinder implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    /**
     * Final and read on every invoke, so every replay from one binder derives the same changed
     * value.
     */
    public final int flags;

    /**
     * Constructor order matches BroadcastStatusContent's argument order, with flags last.
     */
    public SelectableContentBinder(boolean enabled, Function0 onClick, Function0 onLongClick, Modifier modifier, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException unless the first argument is a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The low bit of the stored flags is always set before RecomposeScopeImplKt.updateChangedFlags, so 2 goes in as 3.
        LiveBroadcastScreenKt.BroadcastStatusContent(this.enabled, this.onClick, this.onLongClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
