package app.main;

import folder.ui.FolderFilterViewModel;
import folder.ui.FolderListLoader;

public final class ViewModelResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final LikedGoodsViewModel viewModel;

    public ViewModelResultHandler(LikedGoodsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onActivityResult(Object o) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        // Only a non-null result whose b is -1, the value of Activity.RESULT_OK, reloads the
        // folder list; other results are ignored.
        if (result != null && result.getResultCode() == -1) {
            FolderFilterViewModel folderFilterViewModel = this.viewModel.filterState;
            kotlinx.coroutines.BuildersKt.launch$default(folderFilterViewModel.screenContext, null, null, new FolderListLoader(folderFilterViewModel, null), 3, null);
        }
    }
}
