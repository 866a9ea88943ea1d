/*
 * Function2 that, when invoked, calls GoodsDetailComponentsKt.discountComponentList with the
 * captured modifier and item list, the Composer it receives and flags from the fixed value 49,
 * then returns Unit.
 */
package app.goodsdetail.ui;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContentComposer implements Function2 {
    public final List items;
    public final Modifier modifier;

    /**
     * The list arrives as the third constructor argument but is passed second to
     * discountComponentList, after the modifier.
     */
    public ListContentComposer(int i, Modifier modifier, List list) {
        this.items = list;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Like the sibling calls, discountComponentList takes the composer and then the flags
        // last.
        GoodsDetailComponentsKt.discountComponentList(this.modifier, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
