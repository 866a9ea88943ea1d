package app.filter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;

/**
 * Calls renderLayout. The String held in the field named composer is the third argument. The
 * checked boolean goes last, after the real composer.
 */
public final class TitleLambda implements Function2 {
    public final boolean checked;
    public final String composer;
    public final d_2 state;

    public TitleLambda(int i, d_2 state, String str, boolean checked) {
        this.checked = checked;
        this.composer = str;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        OneCheckboxFilterComposables.renderLayout(m2_2.a(1), this.state, this.composer, composer, this.checked);
        return Unit.INSTANCE;
    }
}
