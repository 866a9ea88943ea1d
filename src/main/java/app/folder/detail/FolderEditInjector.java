/*
 * Cast target for the generated component. FolderEditInjectListener calls it with the activity.
 */
package app.folder.detail;

import com.garlatec.android.ui.activity.folder.FolderEditActivity;

public interface FolderEditInjector {
    void injectFolderEdit(FolderEditActivity folderEditActivity);
}
