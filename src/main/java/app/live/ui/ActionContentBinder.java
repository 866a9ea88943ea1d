/*
 * Captures the arguments of one RegisteredGoodsComposables.ActionButtons call so that the same
 * call can be run again later. Each invoke takes a Composer and a changed Number, then calls
 * ActionButtons with the stored callbacks and modifier. The changed value it passes is derived
 * only from the stored flags.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContentBinder implements Function2 {
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    public final int flags;

    public ActionContentBinder(Function0 onClick, Function0 onLongClick, Modifier modifier, int flags) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException unless the first argument is a Composer; the second
        // is read as a Number, but its value never reaches ActionButtons.
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags get their low bit forced on before RecomposeScopeImplKt.updateChangedFlags, so 12 goes in as 13.
        RegisteredGoodsComposables.ActionButtons(this.onClick, this.onLongClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
