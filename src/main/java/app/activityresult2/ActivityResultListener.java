/*
 * Receives the result of an activity launch and asks the held view model to refresh only when that
 * activity reported success.
 */
package app.activityresult2;

public final class ActivityResultListener implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final ElbeZoViewModel viewModel;

    public ActivityResultListener(ElbeZoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        // Only a non-null RESULT_OK result triggers an update.
        if (result == null || result.getResultCode() != android.app.Activity.RESULT_OK) {
            return;
        }
        // update() runs at most once for each delivered result, and a cancelled or failed result
        // leaves the view model untouched.
        viewModel.update();
    }
}
