/*
 * Returns the first entry of the list state's visible-items info at the time of the call, or null
 * when that list is empty.
 */
package app.cart.upsell;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FirstGoodsGetter implements Function0 {
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public FirstGoodsGetter(androidx.compose.foundation.lazy.LazyListState listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.firstOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
    }
}
