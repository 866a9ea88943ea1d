/*
 * Holds the arguments of one LiveTimerText call so Compose can run it again as a restart lambda;
 * the composer and changed values arrive boxed as Objects.
 */
package app.live.ui;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

// Re-invokes LiveTimerText with the captured arguments when it is recomposed.
public final class DateStatusContent implements Function2 {
    public final Date date;
    public final boolean highlighted;
    public final Modifier modifier;
    public final int changedFlags;

    public DateStatusContent(Date date, boolean highlighted, Modifier modifier, int changedFlags) {
        this.date = date;
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // The incoming changed value is ignored. Instead, the captured flags with bit 0 set, which
        // Compose treats as a forced recomposition, go through updateChangedFlags.
        LiveStatusKt.LiveTimerText(this.date, this.highlighted, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
