/*
 * Repeats renderEmblems for the captured modifier and item list whenever invoke receives a
 * Composer.
 */
package app.goods.card;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsItemsRenderer implements Function2 {
    public final List items;
    public final Modifier modifier;

    public GoodsItemsRenderer(int flags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        Composer c = (Composer) composer;
        ((Number) index).intValue();
        // The changed word always comes from the constant 1, so nothing captured affects it. The
        // modifier then precedes the items in the call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        GoodsCardRenderer.renderEmblems(modifier, items, c, changed);
        return Unit.INSTANCE;
    }
}
