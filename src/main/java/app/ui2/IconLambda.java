package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays EmptyRow with the captured modifier only; the constructor's changed is dropped.
 */
public final class IconLambda implements Function2 {
    public final Modifier modifier;

    public IconLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Number) changedArg).intValue();
        // Always 1, independent of changedArg and of the constructor value.
        int updatedChanged = o2.m2_2.a(1);
        HeaderComposables.EmptyRow(this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
