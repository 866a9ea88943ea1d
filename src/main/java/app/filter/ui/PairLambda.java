package app.filter.ui;

import app.delivery2.CategoryFilterViewModel;
import app.delivery2.SortFilterViewModelDelegator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;

/**
 * Calls FolderDetailFilter with the category view model, the sort delegator and the modifier.
 */
public final class PairLambda implements Function2 {
    public final CategoryFilterViewModel categoryFilterViewModel;
    public final SortFilterViewModelDelegator second;
    public final d_2 modifier;

    public PairLambda(CategoryFilterViewModel categoryFilterViewModel, SortFilterViewModelDelegator second, d_2 modifier, int i) {
        this.categoryFilterViewModel = categoryFilterViewModel;
        this.second = second;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // This uses the fixed value 385, not a stored value. 385 is odd, so its lowest bit is
        // already set.
        int i = m2_2.a(385);
        FolderDetailFilterKt.FolderDetailFilter(this.categoryFilterViewModel, this.second, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
