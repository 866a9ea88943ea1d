/*
 * Draws a row of multi-checkbox filter items: invoked with a Composer, it passes the row, the item
 * click and item shown callbacks, the onMoreClick handler and the modifier to drawMultiCheckboxRow
 * and returns Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCheckboxFilterLambda implements Function2 {
    public final MultiCheckboxFilterRow row;
    public final Function1 onItemClick;
    public final Function1 onItemShown;
    public final Function0 onMoreClick;
    public final Modifier modifier;

    /**
     * The two Function1 arguments share a type: the first becomes onItemClick and the second
     * onItemShown, so swapping them compiles but crosses the callbacks.
     */
    public MultiCheckboxFilterLambda(MultiCheckboxFilterRow multiCheckboxFilterRow, Function1 function1, Function1 function12, Function0 function0, Modifier modifier, int i) {
        this.row = multiCheckboxFilterRow;
        this.onItemClick = function1;
        this.onItemShown = function12;
        this.onMoreClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Callbacks are forwarded uninvoked; drawMultiCheckboxRow decides when they run.
        CheckboxComposables.drawMultiCheckboxRow(this.row, this.onItemClick, this.onItemShown, this.onMoreClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
