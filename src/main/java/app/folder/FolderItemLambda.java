package app.folder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FolderItemLambda implements Function2 {
    public final boolean isSelected;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The parameter order differs from the field order: callers pass flags, modifier, onClick,
     * then isSelected.
     */
    public FolderItemLambda(int changed, Modifier modifier, Function0 onClick, boolean isSelected) {
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // CompleteButton takes the flags first and the boolean last, after the composer.
        FolderEditUi.CompleteButton(RecomposeScopeImplKt.updateChangedFlags(1), this.modifier, this.onClick, composer, this.isSelected);
        return Unit.INSTANCE;
    }
}
