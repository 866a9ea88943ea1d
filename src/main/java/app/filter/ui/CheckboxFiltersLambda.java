package app.filter.ui;

import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;
import ui.n0_2;

/**
 * Captures the filters, modifier, onChange and state passed to CheckboxFilterGroup each time
 * invoke runs; the composer comes from the first invoke argument.
 */
public final class CheckboxFiltersLambda implements Function2 {
    public final CheckboxFilters filters;
    public final Function1 modifier;
    public final d_2 onChange;
    public final n0_2 state;

    public CheckboxFiltersLambda(CheckboxFilters filters, Function1 modifier, d_2 onChange, n0_2 state, int i) {
        this.filters = filters;
        this.modifier = modifier;
        this.onChange = onChange;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // This is m2_2.a(1) on every call, not a value taken from a stored field.
        int lazyListState2 = m2_2.a(1);
        CheckboxFiltersKt.CheckboxFilterGroup(this.filters, this.modifier, this.onChange, this.state, composer, lazyListState2);
        return Unit.INSTANCE;
    }
}
