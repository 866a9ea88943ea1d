/*
 * Holds the arguments for one AgeTagFilterRow call and replays that call each time invoke runs
 * with a Composer. The constructor stores the list, the AgeTag, the Function1 callback, the
 * Modifier and an int. invoke passes the first four unchanged and turns the int into the call's
 * last argument.
 */
package app.filter.ui;

import com.meltatec.feature.ably.domain.dto.AgeTag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AgeTagLambda implements Function2 {
    public final List searchFilterState;
    public final AgeTag brands;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * toggle is never passed directly; invoke only uses it as the input to the flag computation.
     */
    public final int toggle;

    public AgeTagLambda(List searchFilterState, AgeTag brands, Function1 onSelect, Modifier modifier, int toggle) {
        this.searchFilterState = searchFilterState;
        this.brands = brands;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.toggle = toggle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is read; the second argument of invoke is ignored, and Unit is
        // always returned.
        Composer composer = (Composer) obj;
        // The lowest bit of toggle is set before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5. The result goes last,
        // after the composer.
        int list2 = RecomposeScopeImplKt.updateChangedFlags(this.toggle | 1);
        AgeTagFiltersKt.AgeTagFilterRow(this.searchFilterState, this.brands, this.onSelect, this.modifier, composer, list2);
        return Unit.INSTANCE;
    }
}
