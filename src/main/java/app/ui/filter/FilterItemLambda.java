/*
 * Renders one multi-checkbox cell: invoking it with a Composer passes the captured
 * FilterMultiCheckbox.Item, click handler and modifier to MultiCheckboxCell, then returns Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiCheckbox;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterItemLambda implements Function2 {
    public final FilterMultiCheckbox.Item item;
    public final Function0 onClick;
    public final Modifier modifier;

    public FilterItemLambda(FilterMultiCheckbox.Item item, Function0 function0, Modifier modifier, int i) {
        this.item = item;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Here the item and handler come before the modifier, with the Composer and the flags
        // built from 1 after them.
        FilterMultiCheckboxComposables.MultiCheckboxCell(this.item, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
