package app.activityresult2;

public final class ActivityResultListener implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final ElbeZoViewModel viewModel;

    public ActivityResultListener(ElbeZoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        // Only a non-null result whose b equals -1 triggers an update.
        if (result == null || result.getResultCode() != -1) {
            return;
        }
        viewModel.update();
    }
}
