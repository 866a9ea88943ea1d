/*
 * Composable restart callback for searchSection. It stores the SearchGoodsState, four callbacks, a
 * Modifier and the changed flags. When invoked with a Composer and an Integer, it repeats the
 * searchSection call with them.
 */
package compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.search.SearchGoodsState;

import androidx.compose.ui.Modifier;

public final class ComposeSectionContent implements Function2 {
    public final int changed;
    public final SearchGoodsState state;

    /**
     * i11 is the caller's changed bitmask. The other arguments are kept as they are and passed
     * back in the same order.
     */
    public ComposeSectionContent(SearchGoodsState searchGoodsState, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Modifier modifier, int i11) {
        this.state = searchGoodsState;
        this.onClick = function0;
        this.onChange = function1;
        this.onSubmit = function12;
        this.onDismiss = function02;
        this.modifier = modifier;
        this.changed = i11;
    }

    @Override
    public Object invoke(Object element, Object element2) {
        Composer composer = (Composer) element;
        ((Integer) element2).getClass();
        // OR with 1 sets the lowest bit, so changed 2 gives 3, before Compose's updateChangedFlags
        // adjusts it.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SearchGoodsState searchGoodsState = this.state;
        Function0 function0 = this.onClick;
        Function1 function1 = this.onChange;
        Function1 function12 = this.onSubmit;
        Function0 function02 = this.onDismiss;
        // The callbacks must keep this order: onClick (Function0), onChange and onSubmit
        // (Function1), then onDismiss (Function0).
        SearchComposablesKt.searchSection(searchGoodsState, function0, function1, function12, function02, this.modifier, composer, changedInstance);
        return Unit.INSTANCE;
    }

    public final Function1 onChange;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function1 onSubmit;
    public final Modifier modifier;
}
