/*
 * Defers a FolderImageGrid call with a captured modifier, item list and flags; invoke supplies the
 * Composer.
 */
package app.folder.ui;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ItemListContent implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final int flags;

    /**
     * The constructor takes flags, modifier, items, while the grid call takes modifier, items.
     */
    public ItemListContent(int flags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 sets bit 0 before updateChangedFlags, so a stored 0 becomes 1.
        FolderItemKt.FolderImageGrid(this.modifier, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
