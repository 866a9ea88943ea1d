/*
 * Defers the view-model lookup: each invoke calls getViewModel on the captured
 * FolderDetailActivity at call time, not at construction.
 */
package app.folder.detail;

import com.garlatec.android.ui.activity.folder.FolderDetailActivity;

import kotlin.jvm.functions.Function0;

public final class FolderDetailLoadAction implements Function0 {
    public final FolderDetailActivity activity;

    public FolderDetailLoadAction(FolderDetailActivity folderDetailActivity) {
        this.activity = folderDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getViewModel();
    }
}
