package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays ModeSelector with the captured enabled flag, both callbacks and modifier.
 */
public final class ToggleContentBinder implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;

    public ToggleContentBinder(boolean enabled, Function0 onClick, Function0 onLongClick, Modifier modifier, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // m2_2.a gets a fixed 49, not the constructor's flags, so every call passes the same
        // value.
        ModeSelectorKt.ModeSelector(this.enabled, this.onClick, this.onLongClick, this.modifier, composer, m2_2.a(49));
        return Unit.INSTANCE;
    }
}
