/*
 * Holds a count, a FolderFilterUiState, a FolderFilterViewModel, a click callback and a Modifier,
 * and on invoke calls GoodsScreenComponents.goodsCountFilter with them and the Composer it is
 * handed.
 */
package app.flow;

import folder.ui.FolderFilterUiState;
import folder.ui.FolderFilterViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class HeaderContent implements Function2 {
    /**
     * Passed through as is, with no range check here, so zero or negative counts reach
     * goodsCountFilter unchanged.
     */
    public final int count;
    public final FolderFilterUiState state;
    public final FolderFilterViewModel viewModel;
    public final Function0 onClick;
    public final Modifier modifier;

    public HeaderContent(int count, FolderFilterUiState state, FolderFilterViewModel viewModel, Function0 onClick, Modifier modifier, int changed) {
        this.count = count;
        this.state = state;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // 577 is a fixed mask run through updateChangedFlags the same way on every invoke,
        // independent of the changed argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(577);
        GoodsScreenComponents.goodsCountFilter(this.count, this.state, this.viewModel, this.onClick, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
