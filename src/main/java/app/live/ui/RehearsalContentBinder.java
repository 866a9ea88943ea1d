package app.live.ui;

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoRehearsal;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays RehearsalContent with the captured rehearsal, three callbacks and modifier; RecomposeScopeImplKt.updateChangedFlags
 * always gets 1, independent of the constructor's flags.
 */
public final class RehearsalContentBinder implements Function2 {
    public final CalvaNoRehearsal rehearsal;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Modifier modifier;

    public RehearsalContentBinder(CalvaNoRehearsal rehearsal, Function0 onClick, Function0 onDismiss, Function0 onRetry, Modifier modifier, int flags) {
        this.rehearsal = rehearsal;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer and the second a Number, or the casts throw.
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        RehearsalScreensKt.RehearsalContent(this.rehearsal, this.onClick, this.onDismiss, this.onRetry, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
