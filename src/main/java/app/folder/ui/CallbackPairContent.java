/*
 * Captures two callbacks, a modifier and a flags value so that FolderMoreMenu can be invoked later
 * through a two-argument function taking the Composer and an Integer.
 */
package app.folder.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CallbackPairContent implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Modifier modifier;
    public final int flags;

    public CallbackPairContent(Function0 firstAction, Function0 secondAction, Modifier modifier, int flags) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer; the second is only unboxed, so a null or
        // non-Integer value throws before the menu is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the flags pass through updateChangedFlags, e.g. a stored 6
        // becomes 7.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FolderItemKt.FolderMoreMenu(this.firstAction, this.secondAction, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
