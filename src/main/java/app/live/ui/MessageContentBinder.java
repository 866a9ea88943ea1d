package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays NumberedLabel with the captured code, message and modifier.
 */
public final class MessageContentBinder implements Function2 {
    public final int code;
    public final String message;
    public final Modifier modifier;
    public final int flags;

    public MessageContentBinder(int code, String message, Modifier modifier, int flags) {
        this.code = code;
        this.message = message;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // Forces the low bit of the stored flags before m2_2.a, e.g. 4 becomes 5.
        RehearsalScreensKt.NumberedLabel(this.code, this.message, this.modifier, composer, m2_2.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
