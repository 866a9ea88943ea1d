/*
 * Redraws a whole filter radio layout: invoking it with a Composer passes the captured
 * FilterRadio, RadioFilterState, select callback, modifier, FilterRadioState, LazyListState, item
 * click and item shown callbacks, the adjusted changed flags and the defaults value to
 * filterRadioLayout.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.filter.state2.RadioFilterState;
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RadioFilterLambda implements Function2 {
    public final FilterRadio filterRadio;
    public final RadioFilterState radioFilterState;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final FilterRadioState radioState;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Function1 onItemClick;
    public final Function1 onItemShown;
    public final int changed;
    /**
     * Passed unchanged as the final argument, after the Composer and the changed flags.
     */
    public final int defaults;

    /**
     * Three Function1 arguments arrive as select, item click, then item shown; their shared type
     * means a swapped order still compiles.
     */
    public RadioFilterLambda(FilterRadio filterRadio, RadioFilterState radioFilterState, Function1 function1, Modifier modifier, FilterRadioState filterRadioState, androidx.compose.foundation.lazy.LazyListState listState, Function1 function12, Function1 function13, int i, int i2) {
        this.filterRadio = filterRadio;
        this.radioFilterState = radioFilterState;
        this.onSelect = function1;
        this.modifier = modifier;
        this.radioState = filterRadioState;
        this.listState = listState;
        this.onItemClick = function12;
        this.onItemShown = function13;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // changed is OR'd with 1 first, so 4 becomes 5 and 0 becomes 1 before updateChangedFlags.
        FilterRadioComposablesKt.filterRadioLayout(this.filterRadio, this.radioFilterState, this.onSelect, this.modifier, this.radioState, this.listState, this.onItemClick, this.onItemShown, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
