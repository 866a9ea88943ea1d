package app.filter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;

/**
 * Calls FilterItem. The m2_2.a(1) result goes first, and the stored boolean goes last, after the
 * composer.
 */
public final class TextLambda implements Function2 {
    public final String label;
    public final boolean state;
    public final d_2 modifier;

    public TextLambda(int i, d_2 modifier, String label, boolean state) {
        this.label = label;
        this.state = state;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        FilterComponentsKt.FilterItem(m2_2.a(1), this.modifier, this.label, composer, this.state);
        return Unit.INSTANCE;
    }
}
