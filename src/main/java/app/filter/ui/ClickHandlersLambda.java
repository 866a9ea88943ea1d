package app.filter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls FilterBar with six Function0 callbacks, three Function1 callbacks and a Modifier, in field
 * order. Callbacks of the same arity look alike to the compiler, so any reordering compiles but
 * wires the wrong handler.
 */
public final class ClickHandlersLambda implements Function2 {
    public final Function0 onItem3;
    public final Function0 width;
    public final Function0 width2;
    public final Function0 slotsStyle;
    public final Function0 style;
    public final Function0 onResume;
    public final Function1 onAction1;
    public final Function1 onAction2;
    public final Function1 onAction3;
    public final Modifier onPage;

    public ClickHandlersLambda(Function0 onItem3, Function0 width, Function0 width2, Function0 slotsStyle, Function0 style, Function0 onResume, Function1 onAction1, Function1 onAction2,
            Function1 onAction3, Modifier onPage, int i) {
        this.onItem3 = onItem3;
        this.width = width;
        this.width2 = width2;
        this.slotsStyle = slotsStyle;
        this.style = style;
        this.onResume = onResume;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onPage = onPage;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This is RecomposeScopeImplKt.updateChangedFlags(1) on every call, not a value derived from a stored field.
        int modifier = RecomposeScopeImplKt.updateChangedFlags(1);
        FilterBarKt.FilterBar(this.onItem3, this.width, this.width2, this.slotsStyle, this.style, this.onResume, this.onAction1, this.onAction2, this.onAction3, this.onPage, composer, modifier);
        return Unit.INSTANCE;
    }
}
