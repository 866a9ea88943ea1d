package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import o2.j_2;
import o2.m2_2;

public final class EnabledClickLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The flags come first and enabled comes last, while the call puts the composer before
     * enabled.
     */
    public EnabledClickLambda(int i, Modifier modifier, Function0 function0, boolean z) {
        this.$enabled = z;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Number) obj2).intValue();
        // The low bit of the stored flags is set, so 2 becomes 3.
        ColorPickerKt.TextStyleToggleButton(m2_2.a(this.$$changed | 1), this.$modifier, this.$onClick, composer, this.$enabled);
        return Unit.INSTANCE;
    }
}
