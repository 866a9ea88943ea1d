/*
 * Cast target for the generated component. FolderDetailInjectListener calls it with the activity.
 */
package app.folder.detail;

import com.garlatec.android.ui.activity.folder.FolderDetailActivity;

public interface FolderDetailInjector {
    void injectFolderDetail(FolderDetailActivity folderDetailActivity);
}
