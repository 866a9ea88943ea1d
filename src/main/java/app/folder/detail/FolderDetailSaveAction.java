package app.folder.detail;

import android.os.Bundle;

import com.garlatec.android.ui.activity.folder.FolderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FolderDetailSaveAction implements Function2 {
    public final FolderDetailActivity activity;
    public final Bundle bundle;

    public FolderDetailSaveAction(FolderDetailActivity folderDetailActivity, Bundle bundle, int i) {
        this.activity = folderDetailActivity;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast without checks: obj must be a Composer and obj2 a non-null Integer,
        // or invoke throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        this.activity.renderContent(this.bundle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
