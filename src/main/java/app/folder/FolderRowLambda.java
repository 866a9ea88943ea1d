/*
 * Recomposition callback for one folder row. When Compose invokes it with a Composer, it calls
 * FolderEditUi.FolderEditItem with the folder, selection flag, click callback and both Modifier
 * values held since construction.
 */
package app.folder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.folder.Folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FolderRowLambda implements Function2 {
    public final Folder folder;
    public final boolean isSelected;
    public final Function1 onClick;
    /**
     * Holds a Modifier, which is forwarded as FolderEditItem's fourth argument, just before
     * modifier.
     */
    public final Modifier onLongClick;
    public final Modifier modifier;

    public FolderRowLambda(Folder folder, boolean isSelected, Function1 onClick, Modifier onLongClick, Modifier modifier, int changed) {
        this.folder = folder;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Argument order must match FolderEditItem's parameters. Both Modifier fields share a
        // type, so swapping them would still compile but would style the wrong part.
        FolderEditUi.FolderEditItem(this.folder, this.isSelected, this.onClick, this.onLongClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
