package app.tracking;

import kotlin.jvm.functions.Function0;

public final class CouponResultListener implements androidx.activity.result.ActivityResultCallback {
    public final TrackingLinkLandingHandler viewModel;
    public final Function0 onSuccess;

    public CouponResultListener(TrackingLinkLandingHandler viewModel, Function0 onSuccess) {
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onActivityResult(Object value) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        // onSuccess runs only for a non-null result whose b is -1 (the platform's RESULT_OK) while
        // the user is logged in.
        if (result != null && result.getResultCode() == -1 && viewModel.userRepository.isLoggedIn()) {
            onSuccess.invoke();
        }
    }
}
