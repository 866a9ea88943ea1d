package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays IntroHeader with the captured modifier.
 */
public final class ModifierPreviewBinder implements Function2 {
    public final Modifier modifier;

    public ModifierPreviewBinder(Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // Always 1; the constructor's flags argument does not reach it.
        int changed = m2_2.a(1);
        RegisteredGoodsComposables.IntroHeader(this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
