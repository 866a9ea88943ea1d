package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays SelectionGuide with the captured modifier; m2_2.a always gets 1, whatever flags the
 * constructor received.
 */
public final class ModifierContentBinder implements Function2 {
    public final Modifier modifier;

    public ModifierContentBinder(Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        CouponSelectionKt.SelectionGuide(this.modifier, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
