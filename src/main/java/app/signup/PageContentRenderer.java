/*
 * Keeps a SignInEmailViewModel and a SignInFlowPresenter and composes AuthScreens.SignInRoute from
 * them whenever it is invoked with a Composer. The incoming Integer is only cast and null-checked,
 * and its value never reaches SignInRoute.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.signup2.SignInEmailViewModel;
import app.signup2.SignInFlowPresenter;

public final class PageContentRenderer implements Function2 {
    public final SignInEmailViewModel $headerModel;
    public final SignInFlowPresenter $uiState;

    public PageContentRenderer(SignInEmailViewModel headerModel, SignInFlowPresenter uiState, int changed) {
        this.$headerModel = headerModel;
        this.$uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Unlike the other renderers here, this one passes 73 to RecomposeScopeImplKt.updateChangedFlags instead of 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(73);
        // The Composer and the flags go after the two stored objects, in that order.
        AuthScreens.SignInRoute(this.$headerModel, this.$uiState, composer, changed);
        return Unit.INSTANCE;
    }
}
