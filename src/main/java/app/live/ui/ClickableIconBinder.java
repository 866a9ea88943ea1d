/*
 * Replays LiveBroadcastScreenKt.ReadyGuideContent with a stored modifier and click callback
 * whenever invoke is called with a Composer. The flags come from the constructor.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickableIconBinder implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    public ClickableIconBinder(int flags, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The low bit is forced on, so a stored 0 reaches updateChangedFlags as 1, and 3 stays 3
        // because its low bit is already set.
        LiveBroadcastScreenKt.ReadyGuideContent(this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
