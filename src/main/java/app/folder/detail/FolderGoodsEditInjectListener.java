/*
 * Injects the activity through its generated component when its context becomes available. It
 * casts the component to FolderGoodsEditInjector and the activity to FolderGoodsEditActivity, and
 * either cast throws on a mismatch.
 */
package app.folder.detail;

import com.garlatec.android.ui.activity.folder.FolderGoodsEditActivity;

public final class FolderGoodsEditInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final FolderGoodsEditActivityBase folderGoodsEditActivityBase;

    public FolderGoodsEditInjectListener(FolderGoodsEditActivityBase folderGoodsEditActivityBase) {
        this.folderGoodsEditActivityBase = folderGoodsEditActivityBase;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        FolderGoodsEditActivityBase folderGoodsEditActivityBase = this.folderGoodsEditActivityBase;
        if (folderGoodsEditActivityBase.injected) {
            return;
        }
        // The flag is set before the inject call, so later callbacks never retry, even if
        // injection throws.
        folderGoodsEditActivityBase.injected = true;
        ((FolderGoodsEditInjector) folderGoodsEditActivityBase.generatedComponent()).injectFolderGoodsEdit((FolderGoodsEditActivity) folderGoodsEditActivityBase);
    }
}
