/*
 * Repeats renderChips with the modifier and item list captured at construction, handing over the
 * Composer given to invoke.
 */
package app.goods.card;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsListRenderer implements Function2 {
    public final List items;
    public final Modifier modifier;

    public GoodsListRenderer(int flags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        Composer c = (Composer) composer;
        ((Number) index).intValue();
        // Unlike most renderers here, this passes 49 to RecomposeScopeImplKt.updateChangedFlags instead of 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);

        // The list is held by reference from the constructor, so any later change to that list
        // object is seen when renderChips runs.
        GoodsCardRenderer.renderChips(modifier, items, c, changed);
        return Unit.INSTANCE;
    }
}
