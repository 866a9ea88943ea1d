package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays HeaderRow with captured arguments; the constructor's changed value is not stored.
 */
public final class TextLambda implements Function2 {
    public final String text;
    public final Function0 action;
    public final Modifier modifier;

    public TextLambda(int changed, Modifier modifier, String text, Function0 action) {
        this.text = text;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Number) changedArg).intValue();
        // The flag argument is always the constant 1, regardless of changedArg or the constructor
        // value.
        HeaderComposables.HeaderRow(o2.m2_2.a(1), this.modifier, this.text, this.action, composer);
        return Unit.INSTANCE;
    }
}
