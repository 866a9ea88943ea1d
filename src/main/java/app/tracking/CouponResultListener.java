/*
 * An activity-result callback for the tracking landing flow. It checks the returned result and the
 * handler's login state, and runs the stored onSuccess action when both pass.
 */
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
        // onSuccess runs only for a non-null RESULT_OK result while
        // the user is logged in.
        if (result != null && result.getResultCode() == android.app.Activity.RESULT_OK && viewModel.userRepository.isLoggedIn()) {
            // Because the condition short-circuits, isLoggedIn is never queried for a null or
            // non-OK result.
            onSuccess.invoke();
        }
    }
}
