/*
 * Matches the category class but calls RankingGoodsKt.SubCategoryList, passing two providers, a
 * selection callback, a modifier and a list state fixed at construction each time it is invoked
 * with a Composer.
 */
package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TriActionLambdaAlt implements Function2 {
    /**
     * Neither provider is called here; SubCategoryList receives both uncalled.
     */
    public final Function0 itemsProvider;
    public final Function0 selectedProvider;
    public final Function1 onItemSelected;
    public final Modifier modifier;
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public TriActionLambdaAlt(Function0 itemsProvider, Function0 selectedProvider, Function1 onItemSelected, Modifier modifier, androidx.compose.foundation.lazy.LazyListState listState, int i) {
        this.itemsProvider = itemsProvider;
        this.selectedProvider = selectedProvider;
        this.onItemSelected = onItemSelected;
        this.modifier = modifier;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Swapping the two Function0 arguments would still compile, so keep them in this order;
        // changedArg has no effect on the constant 1.
        RankingGoodsKt.SubCategoryList(this.itemsProvider, this.selectedProvider, this.onItemSelected, this.modifier, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
