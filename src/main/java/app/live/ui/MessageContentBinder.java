/*
 * Stores an int code, a message, a modifier and flags. For each Composer passed to invoke, it
 * replays RehearsalScreensKt.NumberedLabel with them, adding a constant 0 as the last argument.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MessageContentBinder implements Function2 {
    public final int code;
    public final String message;
    public final Modifier modifier;
    /**
     * Of the two ints kept here, only flags goes through updateChangedFlags; code reaches
     * NumberedLabel unchanged.
     */
    public final int flags;

    public MessageContentBinder(int code, String message, Modifier modifier, int flags) {
        this.code = code;
        this.message = message;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer makes the cast throw; the second must be a
        // non-null Number.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Forces the low bit of the stored flags before RecomposeScopeImplKt.updateChangedFlags, e.g. 4 becomes 5.
        RehearsalScreensKt.NumberedLabel(this.code, this.message, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
