package app.filter.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls RelatedSearchFilter with the stored modifier, items and content. The RecomposeScopeImplKt.updateChangedFlags(1) result goes
 * first, ahead of the modifier, to match that call's parameter order.
 */
public final class ListLambda implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final Function2 content;

    public ListLambda(int i, Modifier modifier, List items, Function2 content) {
        this.items = items;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        RelatedSearchFilterKt.RelatedSearchFilter(this.items, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
