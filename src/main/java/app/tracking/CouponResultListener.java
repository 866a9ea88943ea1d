package app.tracking;

import kotlin.jvm.functions.Function0;

public final class CouponResultListener implements g.b_2 {
    public final TrackingLinkLandingHandler viewModel;
    public final Function0 onSuccess;

    public CouponResultListener(TrackingLinkLandingHandler viewModel, Function0 onSuccess) {
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onActivityResult(Object value) {
        g.a_2 result = (g.a_2) value;
        // onSuccess runs only for a non-null result whose b is -1 (the platform's RESULT_OK) while
        // the user is logged in.
        if (result != null && result.b == -1 && viewModel.userRepository.isLoggedIn()) {
            onSuccess.invoke();
        }
    }
}
