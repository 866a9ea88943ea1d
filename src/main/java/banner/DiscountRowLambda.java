/*
 * Repeats renderFilters with stored filter item states, modifier and coroutine scope whenever it
 * is given a composer. PriceRowLambda makes the identical call with the same fields.
 */
package banner;

import androidx.compose.ui.Modifier;
import app.filter.state.FilterItemStates;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

public final class DiscountRowLambda implements Function2 {

    public final FilterItemStates filterItemStates;

    public final Modifier modifier;

    /**
     * The same scope object is handed to renderFilters on every call.
     */
    public final CoroutineScope scope;

    /**
     * Example: captured flags of 2 reach updateChangedFlags as 3.
     */
    public final int changedFlags;

    public DiscountRowLambda(FilterItemStates filterItemStates, Modifier modifier, CoroutineScope scope, int changedFlags) {
        this.filterItemStates = filterItemStates;
        this.modifier = modifier;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    /**
     * A first argument that is not a Composer throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        FilterComposablesKt.renderFilters(this.filterItemStates, this.modifier, this.scope, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
