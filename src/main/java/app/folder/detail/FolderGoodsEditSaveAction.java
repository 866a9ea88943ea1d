/*
 * Compose content lambda that renders a FolderGoodsEditActivity. invoke receives the Composer and
 * the changed-flags integer, ignores the integer after unboxing it, and calls renderContent with
 * the captured Bundle and the current Composer. The Bundle is whatever the creator supplied, which
 * may be null.
 */
package app.folder.detail;

import android.os.Bundle;

import com.garlatec.android.ui.activity.folder.FolderGoodsEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FolderGoodsEditSaveAction implements Function2 {
    public final FolderGoodsEditActivity activity;
    public final Bundle bundle;

    public FolderGoodsEditSaveAction(FolderGoodsEditActivity folderGoodsEditActivity, Bundle bundle, int i) {
        this.activity = folderGoodsEditActivity;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast without checks: obj must be a Composer and obj2 a non-null Integer,
        // or invoke throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = FolderGoodsEditActivity.DEFAULT_FLAGS;
        // The changed flags passed on are computed from the constant 1, not from the incoming
        // integer.
        this.activity.renderContent(this.bundle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
