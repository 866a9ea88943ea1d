package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays BroadcastTitleSection with the captured text and modifier.
 */
public final class TextContentBinder implements Function2 {
    public final String text;
    public final Modifier modifier;

    public TextContentBinder(String text, Modifier modifier, int flags) {
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // Always 1; the constructor's flags argument does not affect this value.
        int changed = m2_2.a(1);
        LiveSectionComposables.BroadcastTitleSection(this.text, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
