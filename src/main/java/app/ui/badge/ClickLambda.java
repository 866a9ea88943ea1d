/*
 * Stores a click callback, a modifier and flags supplied by the caller. When invoked with a
 * Composer, it redraws TodayEmptyViewKt.TodayEmptyView with them and returns Unit.
 */
package app.ui.badge;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Kept from construction and reused on every invocation, in place of a fixed constant.
     */
    public final int changedFlags;

    /**
     * The parameter order differs from TodayEmptyView's: here the flags come first, then the
     * modifier and the callback.
     */
    public ClickLambda(int changedFlags, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Here the flags come last, after the composer. Bit 1 is OR-ed into the stored value,
        // so 2 becomes 3.
        TodayEmptyViewKt.TodayEmptyView(this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
