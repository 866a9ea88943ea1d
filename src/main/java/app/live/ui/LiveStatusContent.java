/*
 * Records its twelve constructor arguments, including both flag words, so Compose can rerun
 * LiveStatusBar with a fresh Composer. Unlike ListContent and ListSectionContent, it keeps the
 * caller's changed flags and forwards its final integer argument rather than discarding them.
 */
package app.live.ui;

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

// Re-invokes LiveStatusBar with the captured arguments when it is recomposed.
public final class LiveStatusContent implements Function2 {
    public final String roomTitle;
    public final CalvaNoStatus status;
    public final ConnectionStatus liveState;
    public final boolean enabled;
    public final Date startTime;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Modifier modifier;
    /**
     * The caller's changed flags; invoke sets bit 0 on them before forwarding.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as LiveStatusBar's final argument on every call.
     */
    public final int defaultFlags;

    public LiveStatusContent(String roomTitle, CalvaNoStatus status, ConnectionStatus liveState, boolean enabled, Date startTime, boolean visible, Function0 onClick, Function0 onDismiss, Function0 onRetry, Modifier modifier, int changedFlags, int defaultFlags) {
        this.roomTitle = roomTitle;
        this.status = status;
        this.liveState = liveState;
        this.enabled = enabled;
        this.startTime = startTime;
        this.visible = visible;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // The boxed changed argument is unboxed and thrown away. A Composer of another type makes
        // the cast fail with ClassCastException.
        LiveStatusKt.LiveStatusBar(this.roomTitle, this.status, this.liveState, this.enabled, this.startTime, this.visible, this.onClick, this.onDismiss, this.onRetry, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
