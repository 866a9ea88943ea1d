/*
 * Calls TimerEffectKt.CountdownEffect again with the ViewActions state, the coroutine scope, the
 * timeout and the enabled flag captured at construction. The Composer argument is forwarded, while
 * the second argument is only unboxed. Two stored int words follow as the trailing arguments.
 */
package app.duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import calculable.ViewActions;

/** Recomposition lambda for the countdown effect. */
public final class PlaybackControlsContent implements Function2 {
    public final ViewActions state;
    public final kotlinx.coroutines.CoroutineScope config;
    public final long timeoutMillis;
    public final boolean enabled;
    public final int flags;
    public final int changedBits;

    public PlaybackControlsContent(ViewActions state, kotlinx.coroutines.CoroutineScope config, long timeoutMillis, boolean enabled, int flags, int changedBits) { this.state = state; this.config = config; this.timeoutMillis = timeoutMillis; this.enabled = enabled; this.flags = flags; this.changedBits = changedBits; }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer $dc = (Composer) $composer;
        ((Number) changed).intValue();
        // Only the first stored word gets bit 0 set, so flags 2 become 3. changedBits is passed on
        // untouched as the last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TimerEffectKt.CountdownEffect(state, config, timeoutMillis, enabled, $dc, flags, changedBits);
        return Unit.INSTANCE;
    }
}
