/*
 * Compose content lambda that renders a FolderEditActivity. invoke takes the Composer and the
 * changed-flags integer, ignores the integer, and calls renderContent with the captured Bundle.
 * The Bundle may be whatever the creator passed in, including null.
 */
package app.folder.detail;

import android.os.Bundle;

import com.garlatec.android.ui.activity.folder.FolderEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FolderEditSaveAction implements Function2 {
    public final FolderEditActivity activity;
    public final Bundle bundle;

    public FolderEditSaveAction(FolderEditActivity folderEditActivity, Bundle bundle, int i) {
        this.activity = folderEditActivity;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast without checks: obj must be a Composer and obj2 a non-null Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = FolderEditActivity.DEFAULT_FLAGS;
        // The changed flags passed on are computed from the constant 1, not from the incoming
        // integer.
        this.activity.renderContent(this.bundle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
