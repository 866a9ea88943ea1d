/*
 * Captures a click callback, a modifier and an int, and on each invoke calls
 * FolderComposables.NewFolderButton with them and the given composer.
 */
package app.folder.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SortHeaderLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    /**
     * Arguments arrive in the order int, modifier, callback. The int is stored as changed and only
     * feeds the flag argument in invoke.
     */
    public SortHeaderLambda(int changed, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Number) (Integer) intValue).intValue();
        // The composer comes before the flags, which come last. this.changed | 1 turns an even value such as
        // 4 into 5.
        FolderComposables.NewFolderButton(modifier, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
