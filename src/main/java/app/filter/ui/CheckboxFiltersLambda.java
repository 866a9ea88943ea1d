/*
 * Captures a CheckboxFilters value, a Function1, a Modifier and a LazyListState so that
 * CheckboxFilterGroup can be called again later with the same arguments. invoke reads the Composer
 * from its first argument, ignores the second and always returns Unit.
 */
package app.filter.ui;

import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.lazy.LazyListState;

public final class CheckboxFiltersLambda implements Function2 {
    public final CheckboxFilters filters;
    /**
     * Despite its name, this field holds a Function1 and goes second in the call, while onChange
     * holds the Modifier and goes third.
     */
    public final Function1 modifier;
    public final Modifier onChange;
    public final LazyListState state;

    public CheckboxFiltersLambda(CheckboxFilters filters, Function1 modifier, Modifier onChange, LazyListState state, int i) {
        this.filters = filters;
        this.modifier = modifier;
        this.onChange = onChange;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This is RecomposeScopeImplKt.updateChangedFlags(1) on every call, not a value taken from a stored field.
        int lazyListState2 = RecomposeScopeImplKt.updateChangedFlags(1);
        CheckboxFiltersKt.CheckboxFilterGroup(this.filters, this.modifier, this.onChange, this.state, composer, lazyListState2);
        return Unit.INSTANCE;
    }
}
