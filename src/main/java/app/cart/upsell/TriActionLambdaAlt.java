package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Same shape as TriActionLambda but calls SubCategoryList; the providers are handed over without
 * being invoked here.
 */
public final class TriActionLambdaAlt implements Function2 {
    public final Function0 itemsProvider;
    public final Function0 selectedProvider;
    public final Function1 onItemSelected;
    public final androidx.compose.ui.d_2 modifier;
    public final y1.n0_2 listState;

    public TriActionLambdaAlt(Function0 itemsProvider, Function0 selectedProvider, Function1 onItemSelected, androidx.compose.ui.d_2 modifier, y1.n0_2 listState, int i) {
        this.itemsProvider = itemsProvider;
        this.selectedProvider = selectedProvider;
        this.onItemSelected = onItemSelected;
        this.modifier = modifier;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // itemsProvider and selectedProvider are both Function0, so a swap would compile
        // unnoticed.
        RankingGoodsKt.SubCategoryList(this.itemsProvider, this.selectedProvider, this.onItemSelected, this.modifier, this.listState, composer, o2.m2_2.a(1));
        return Unit.INSTANCE;
    }
}
