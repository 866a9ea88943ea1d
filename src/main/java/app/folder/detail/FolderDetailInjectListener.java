/*
 * Injects the activity through its generated component, casting the component to
 * FolderDetailInjector and the activity to FolderDetailActivity. A cast throws if either type does
 * not match.
 */
package app.folder.detail;

import com.garlatec.android.ui.activity.folder.FolderDetailActivity;

public final class FolderDetailInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final FolderDetailActivityBase folderDetailActivityBase;

    public FolderDetailInjectListener(FolderDetailActivityBase folderDetailActivityBase) {
        this.folderDetailActivityBase = folderDetailActivityBase;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        FolderDetailActivityBase folderDetailActivityBase = this.folderDetailActivityBase;
        if (folderDetailActivityBase.injected) {
            return;
        }
        // The flag is set before the inject call, so later callbacks never retry, even if
        // injection throws.
        folderDetailActivityBase.injected = true;
        ((FolderDetailInjector) folderDetailActivityBase.generatedComponent()).injectFolderDetail((FolderDetailActivity) folderDetailActivityBase);
    }
}
