/*
 * Captures a folder item, an int index, a modifier and an int, and re-renders them through
 * FolderComposables.FolderItem each time it is invoked with a composer.
 */
package app.folder.ui2;

import androidx.compose.ui.Modifier;

import folder.ui.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SortSectionLambda implements Function2 {
    public final FolderItem state;
    public final int index;
    public final Modifier modifier;
    public final int changed;


    /**
     * selectedCategory is stored as index and handed to FolderItem as its second argument. changed
     * is kept for the flag calculation in invoke.
     */
    public SortSectionLambda(FolderItem folderItemState, int selectedCategory, Modifier modifier, int changed) {
        this.state = folderItemState;
        this.index = selectedCategory;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // Sets the lowest bit of the stored value before RecomposeScopeImplKt.updateChangedFlags, so 6 becomes 7 and 7 stays 7.
        FolderComposables.FolderItem(state, index, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
