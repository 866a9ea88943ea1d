/*
 * Passes RankingGoodsKt.CategoryList an items provider, a selected-item provider, a selection
 * callback, a modifier and a list state captured at construction, and runs it with each Composer
 * passed to invoke.
 */
package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TriActionLambda implements Function2 {
    /**
     * itemsProvider and selectedProvider are both Function0 and are passed on uncalled, so
     * CategoryList decides when they are read.
     */
    public final Function0 itemsProvider;
    public final Function0 selectedProvider;
    public final Function1 onItemSelected;
    public final Modifier modifier;
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public TriActionLambda(Function0 itemsProvider, Function0 selectedProvider, Function1 onItemSelected, Modifier modifier, androidx.compose.foundation.lazy.LazyListState listState, int i) {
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
        // Same argument order as the sub-category class; the flag value is the constant 1 and does
        // not depend on changedArg.
        RankingGoodsKt.CategoryList(this.itemsProvider, this.selectedProvider, this.onItemSelected, this.modifier, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
