/*
 * Recomposition callback that redraws FolderGoodsEditScreenKt.SelectableGoodsCardLayout for one
 * GoodsItemPresenter, using the checked state, toggle callback and modifier held since
 * construction.
 */
package app.folder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import commerce.goods.GoodsItemPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ToggleLambda implements Function2 {
    public final GoodsItemPresenter viewModel;
    /**
     * A final snapshot taken at construction, so every re-run passes this same value rather than a
     * fresh one.
     */
    public final boolean isChecked;
    public final Function1 onToggle;
    public final Modifier modifier;

    public ToggleLambda(GoodsItemPresenter viewModel, boolean isChecked, Function1 onToggle, Modifier modifier, int changed) {
        this.viewModel = viewModel;
        this.isChecked = isChecked;
        this.onToggle = onToggle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Flags are rebuilt from 1 by updateChangedFlags rather than taken from the changed
        // argument.
        FolderGoodsEditScreenKt.SelectableGoodsCardLayout(this.viewModel, this.isChecked, this.onToggle, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
