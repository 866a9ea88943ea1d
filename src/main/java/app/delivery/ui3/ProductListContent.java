/*
 * Captures a list of items, a load-more callback, an item-click handler, a Modifier and a change
 * mask. When invoked with a composer, it calls GoodsReviewComposables.ProductList again with
 * exactly these.
 */
package app.delivery.ui3;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProductListContent implements Function2 {
    public final List items;
    public final Function0 onLoadMore;
    public final Function1 onItemClick;
    public final Modifier modifier;
    public final int flags;

    public ProductListContent(List list, Function0 function0, Function1 function1, Modifier modifier, int i) {
        this.items = list;
        this.onLoadMore = function0;
        this.onItemClick = function1;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Bit 0 is set on the captured mask before conversion; for example, 12 becomes 13. The
        // list reference is passed as captured, so later changes to that list are seen at call
        // time.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        GoodsReviewComposables.ProductList(this.items, this.onLoadMore, this.onItemClick, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
