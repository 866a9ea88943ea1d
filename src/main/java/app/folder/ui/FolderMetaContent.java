/*
 * Defers a call to the FolderMetaContent composable with a captured folder meta and modifier, and
 * supplies the Composer when invoked.
 */
package app.folder.ui;

import com.meltatec.feature.ably.domain.dto.folder.FolderMeta;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FolderMetaContent implements Function2 {
    public final FolderMeta folderMeta;
    public final Modifier modifier;

    public FolderMetaContent(FolderMeta folderMeta, Modifier modifier, int i) {
        this.folderMeta = folderMeta;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from the fixed constant 49 passed through updateChangedFlags, not
        // from any value given at construction.
        int a = RecomposeScopeImplKt.updateChangedFlags(49);
        FolderMetaContentKt.FolderMetaContent(this.folderMeta, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
