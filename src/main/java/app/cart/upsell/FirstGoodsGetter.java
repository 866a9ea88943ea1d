package app.cart.upsell;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FirstGoodsGetter implements Function0 {
    public final y1.n0_2 listState;

    public FirstGoodsGetter(y1.n0_2 listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // firstOrNull yields null instead of throwing when the list is empty.
        return (y1.n_2) CollectionsKt.firstOrNull(this.listState.j().g());
    }
}
