package app.signup2;

import java.util.Map;

import app.coroutine.CoroutinesKt;
import auth.AuthContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileSyncCallback implements Function1 {
    public final RegisterMobileViewModel viewModel;

    public ProfileSyncCallback(RegisterMobileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // The map argument is never read; the phone and auth context come from the navigation
        // params.
        Map map = (Map) o;
        RegisterMobileViewModel viewModel = this.viewModel;
        RegisterMobileNavigationParams params = viewModel.params;
        String phone = params.verifiedPhoneNumber;
        AuthContext authContext = params.authContext;
        // Launches registration in the view model scope and returns Unit without waiting for it.
        CoroutinesKt.launchWithHandler(viewModel.scope, null, new RegisterMobileLambda(viewModel, authContext, phone, null), new VerificationResultHandler(viewModel, 0), null, 9);
        return Unit.INSTANCE;
    }
}
