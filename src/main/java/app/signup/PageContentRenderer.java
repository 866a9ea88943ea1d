package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

import app.signup2.SignInEmailViewModel;
import app.signup2.SignInFlowPresenter;

/**
 * Calls SignInRoute again with the captured view model and presenter.
 */
public final class PageContentRenderer implements Function2 {
    public final SignInEmailViewModel $headerModel;
    public final SignInFlowPresenter $uiState;

    public PageContentRenderer(SignInEmailViewModel headerModel, SignInFlowPresenter uiState, int changed) {
        this.$headerModel = headerModel;
        this.$uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        ((Integer) p2).getClass();
        // Unlike the other renderers here, this one passes 73 to m2_2.a instead of 1.
        int changed = m2_2.a(73);
        AuthScreens.SignInRoute(this.$headerModel, this.$uiState, composer, changed);
        return Unit.INSTANCE;
    }
}
