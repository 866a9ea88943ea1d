/*
 * Re-invokes FolderChooseScreenKt.folderChooseScreen with the Composer passed to invoke and with
 * values fixed at construction. These are a folder id, four no-argument actions, a one-argument
 * selection callback and a modifier.
 */
package app.folder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SelectionHandler implements Function2 {
    /**
     * A boxed Long, so it can be null; it is handed to folderChooseScreen unchanged.
     */
    public final Long folderId;
    /**
     * The four Function0 actions share one type, so their order at construction must match
     * folderChooseScreen's parameters. A mix-up still compiles but wires the wrong action.
     */
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Function0 onQuaternaryAction;
    public final Function1 onSelect;
    public final Modifier modifier;

    public SelectionHandler(Long folderId, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, Function0 onQuaternaryAction, Function1 onSelect, Modifier modifier, int changed) {
        this.folderId = folderId;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onQuaternaryAction = onQuaternaryAction;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Fixed flags from updateChangedFlags(1) replace the incoming changed value on each
        // re-run.
        FolderChooseScreenKt.folderChooseScreen(this.folderId, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.onQuaternaryAction, this.onSelect, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
