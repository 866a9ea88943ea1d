package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays EntryCodeDisplay; constructor order is flags, modifier, label, onClick, which differs
 * from the call's order.
 */
public final class LabelContentBinder implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;

    public LabelContentBinder(int flags, Modifier modifier, String label, Function0 onClick) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // m2_2.a gets a fixed 385 regardless of the constructor's flags.
        RehearsalScreensKt.EntryCodeDisplay(m2_2.a(385), this.modifier, this.label, this.onClick, composer);
        return Unit.INSTANCE;
    }
}
