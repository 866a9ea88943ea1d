/*
 * Re-renders the fragment's RenderContent each time Compose invokes it with a Composer, and
 * returns Unit.
 */
package live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RetryContentLambda implements Function2 {

    public final GoodsSheetFragment viewModel;

    public RetryContentLambda(GoodsSheetFragment viewModel, int changed) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // The flags are built from the constant 1, so each call passes the same value.
        this.viewModel.RenderContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
