package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays ActionButtons with the captured click and long-click callbacks and modifier.
 */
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
        final j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags get their low bit forced on before m2_2.a, so 12 goes in as 13.
        RegisteredGoodsComposables.ActionButtons(this.onClick, this.onLongClick, this.modifier, composer, m2_2.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
