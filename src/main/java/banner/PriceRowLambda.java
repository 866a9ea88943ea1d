/*
 * Repeats renderFilters with stored filter item states, modifier and coroutine scope whenever it
 * is given a composer. The call is identical to the one DiscountRowLambda makes.
 */
package banner;

import androidx.compose.ui.Modifier;
import app.filter.state.FilterItemStates;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

public final class PriceRowLambda implements Function2 {

    public final FilterItemStates filterItemStates;

    public final Modifier modifier;

    /**
     * The same scope object is handed to renderFilters on every call.
     */
    public final CoroutineScope scope;

    /**
     * Example: captured flags of 0 reach updateChangedFlags as 1.
     */
    public final int changedFlags;

    public PriceRowLambda(FilterItemStates filterItemStates, Modifier modifier, CoroutineScope scope, int changedFlags) {
        this.filterItemStates = filterItemStates;
        this.modifier = modifier;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    /**
     * The flags come from changedFlags, not from the second argument. A non-Composer first
     * argument throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        FilterComposablesKt.renderFilters(this.filterItemStates, this.modifier, this.scope, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
