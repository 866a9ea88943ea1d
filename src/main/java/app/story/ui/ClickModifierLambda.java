package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import o2.j_2;
import o2.m2_2;

/**
 * Captures the click callback and modifier for CloseDialog.
 */
public final class ClickModifierLambda implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;

    public ClickModifierLambda(int i, Modifier modifier, Function0 function0) {
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Number) obj2).intValue();
        // The flags value is fixed at 1, and the modifier and then the click callback follow it.
        CloseDialog.CloseDialog(m2_2.a(1), this.$modifier, this.$onClick, composer);
        return Unit.INSTANCE;
    }
}
