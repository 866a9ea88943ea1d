/*
 * Replays the editor toolbar composable. The object keeps five callbacks, a modifier and a flags
 * int, and each invoke passes them with the given Composer to PhotoEditorKt.EditorToolbar, in the
 * constructor's order.
 */
package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRowLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags captured at construction. invoke sets bit 0 before passing them on, so 0 becomes 1, 4
     * becomes 5, and 5 stays 5.
     */
    public final /* synthetic */ int $$changed;
    public final Modifier modifier;
    public final Function0 onClickRedo;
    public final Function0 onClickUndo;
    public final Function0 isDrawMode;
    public final Function0 onClickEmoji;
    public final Function0 onChangeDrawMode;

    /**
     * The parameter order differs from the field order. invoke forwards the values in this
     * parameter order.
     */
    public ActionRowLambda(Function0 isDrawMode, Function0 onChangeDrawMode, Function0 onClickEmoji, Function0 onClickUndo, Function0 onClickRedo, Modifier modifier, int i) {
        this.isDrawMode = isDrawMode;
        this.onChangeDrawMode = onChangeDrawMode;
        this.onClickEmoji = onClickEmoji;
        this.onClickUndo = onClickUndo;
        this.onClickRedo = onClickRedo;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer. The Integer is unboxed
        // but its value is not used, and a wrong type throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PhotoEditorKt.EditorToolbar(this.isDrawMode, this.onChangeDrawMode, this.onClickEmoji, this.onClickUndo, this.onClickRedo, this.modifier, composer, a, 0);
        return Unit.INSTANCE;
    }
}
