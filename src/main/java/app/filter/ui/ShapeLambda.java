package app.filter.ui;

import app.filter.state.CheckboxItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;

/**
 * Calls showOneCheckboxFilter with the stored CheckboxItemState and d_2.
 */
public final class ShapeLambda implements Function2 {
    public final CheckboxItemState parent;
    public final d_2 provider;
    public final int modifier;

    public ShapeLambda(CheckboxItemState checkboxItemState, d_2 provider, int modifier) {
        this.parent = checkboxItemState;
        this.provider = provider;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // The field named modifier is an int. Its lowest bit is set first, so 10 becomes 11.
        int modifier = m2_2.a(this.modifier | 1);
        OneCheckboxFilterComposables.showOneCheckboxFilter(this.parent, this.provider, composer, modifier);
        return Unit.INSTANCE;
    }
}
