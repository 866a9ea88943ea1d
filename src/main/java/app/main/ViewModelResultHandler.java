package app.main;

import folder.ui.FolderFilterViewModel;
import folder.ui.FolderListLoader;

public final class ViewModelResultHandler implements g.b_2 {
    public final LikedGoodsViewModel viewModel;

    public ViewModelResultHandler(LikedGoodsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onActivityResult(Object o) {
        g.a_2 result = (g.a_2) o;
        // Only a non-null result whose b is -1, the value of Activity.RESULT_OK, reloads the
        // folder list; other results are ignored.
        if (result != null && result.b == -1) {
            FolderFilterViewModel folderFilterViewModel = this.viewModel.filterState;
            sb0.i_2.c(folderFilterViewModel.screenContext, null, null, new FolderListLoader(folderFilterViewModel, null), 3);
        }
    }
}
