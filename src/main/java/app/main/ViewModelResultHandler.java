package app.main;

public final class ViewModelResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final LikedGoodsViewModel viewModel;

    public ViewModelResultHandler(LikedGoodsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        // Only a non-null RESULT_OK result reloads the
        // filter categories (FolderListLoader); other results are ignored.
        if (result != null && result.getResultCode() == android.app.Activity.RESULT_OK) {
            this.viewModel.refresh(false);
        }
    }
}
