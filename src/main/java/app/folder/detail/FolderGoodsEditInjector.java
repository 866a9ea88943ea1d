/*
 * Cast target for the generated component. FolderGoodsEditInjectListener calls it with the
 * activity.
 */
package app.folder.detail;

import com.garlatec.android.ui.activity.folder.FolderGoodsEditActivity;

public interface FolderGoodsEditInjector {
    void injectFolderGoodsEdit(FolderGoodsEditActivity folderGoodsEditActivity);
}
