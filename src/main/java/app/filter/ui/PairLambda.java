/*
 * Keeps a CategoryFilterViewModel, a SortFilterViewModelDelegator and a Modifier, and calls
 * FolderDetailFilter with them whenever invoke runs with a Composer. The second argument of invoke
 * is ignored.
 */
package app.filter.ui;

import app.delivery2.CategoryFilterViewModel;
import app.delivery2.SortFilterViewModelDelegator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairLambda implements Function2 {
    public final CategoryFilterViewModel categoryFilterViewModel;
    public final SortFilterViewModelDelegator second;
    public final Modifier modifier;

    public PairLambda(CategoryFilterViewModel categoryFilterViewModel, SortFilterViewModelDelegator second, Modifier modifier, int i) {
        this.categoryFilterViewModel = categoryFilterViewModel;
        this.second = second;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from the fixed constant 385 rather than from any field, so every call
        // passes the same value.
        int i = RecomposeScopeImplKt.updateChangedFlags(385);
        FolderDetailFilterKt.FolderDetailFilter(this.categoryFilterViewModel, this.second, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
