/*
 * Captures a folder list, an index, a click callback and a modifier, and each invoke passes them
 * to FolderComposables.TwoColumnFolders with the given composer.
 */
package app.folder.ui2;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SortListItemsLambda implements Function2 {
    public final List items;
    public final int index;
    public final Function0 onClick;
    public final Modifier modifier;

    public SortListItemsLambda(List folders, int folderId, Function0 onClick, Modifier modifier, int variable) {
        this.items = folders;
        this.index = folderId;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // The flags are the fixed 1025 | 2048, that is 3073. Neither the invoke argument nor the
        // unstored trailing constructor int reaches them.
        FolderComposables.TwoColumnFolders(items, index, onClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1025 | 2048));
        return Unit.INSTANCE;
    }
}
