/*
 * Captures a FolderFilterUiState and three click callbacks and, on invoke, calls
 * GoodsScreenComponents.likeGoodsEmpty with them, the supplied Composer and a fixed changed mask.
 */
package app.flow;

import folder.ui.FolderFilterUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FooterContent implements Function2 {
    public final FolderFilterUiState state;
    public final Function0 onRetry;
    public final Function0 onLoginClick;
    public final Function0 onGoodsClick;

    public FooterContent(FolderFilterUiState state, Function0 onRetry, Function0 onLoginClick, Function0 onGoodsClick, int changed) {
        this.state = state;
        this.onRetry = onRetry;
        this.onLoginClick = onLoginClick;
        this.onGoodsClick = onGoodsClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // 8 | 1 evaluates to 9 before updateChangedFlags; the caller's changed value plays no part
        // in it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(8 | 1);
        // Callbacks go out as retry, login, goods, the order the constructor takes them, so
        // swapping two Function0 arguments at construction would wire the wrong action with no
        // compile error.
        GoodsScreenComponents.likeGoodsEmpty(this.state, this.onRetry, this.onLoginClick, this.onGoodsClick, composer, flags);
        return Unit.INSTANCE;
    }
}
