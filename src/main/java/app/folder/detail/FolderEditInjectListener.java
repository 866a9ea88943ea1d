/*
 * Injects the activity through its generated component, casting the component to
 * FolderEditInjector and the activity to FolderEditActivity. Either cast throws on a mismatch.
 */
package app.folder.detail;

import com.garlatec.android.ui.activity.folder.FolderEditActivity;

public final class FolderEditInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final FolderEditActivityBase folderEditActivityBase;

    public FolderEditInjectListener(FolderEditActivityBase folderEditActivityBase) {
        this.folderEditActivityBase = folderEditActivityBase;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        FolderEditActivityBase folderEditActivityBase = this.folderEditActivityBase;
        if (folderEditActivityBase.injected) {
            return;
        }
        // The flag is set before the inject call, so later callbacks never retry, even if
        // injection throws.
        folderEditActivityBase.injected = true;
        ((FolderEditInjector) folderEditActivityBase.generatedComponent()).injectFolderEdit((FolderEditActivity) folderEditActivityBase);
    }
}
