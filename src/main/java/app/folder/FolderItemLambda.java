/*
 * Recomposition callback that redraws FolderEditUi.CompleteButton using the modifier, click
 * handler and selected flag captured at construction, together with the Composer it is handed.
 */
package app.folder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FolderItemLambda implements Function2 {
    public final boolean isSelected;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Arguments arrive in the order int, modifier, onClick, isSelected. invoke forwards them as
     * modifier, onClick, isSelected.
     */
    public FolderItemLambda(int changed, Modifier modifier, Function0 onClick, boolean isSelected) {
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // CompleteButton takes the composer and then the flags last.
        FolderEditUi.CompleteButton(this.modifier, this.onClick, this.isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
