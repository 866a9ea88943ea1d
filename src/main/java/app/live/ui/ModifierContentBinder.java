/*
 * Replays CouponSelectionKt.SelectionGuide with a single captured modifier each time invoke gets a
 * Composer.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays SelectionGuide with the captured modifier; RecomposeScopeImplKt.updateChangedFlags always gets 1, whatever flags the
 * constructor received.
 */
public final class ModifierContentBinder implements Function2 {
    public final Modifier modifier;

    public ModifierContentBinder(Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts require a Composer first and a Number second, or they throw
        // ClassCastException; a null second argument fails on intValue.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        CouponSelectionKt.SelectionGuide(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
