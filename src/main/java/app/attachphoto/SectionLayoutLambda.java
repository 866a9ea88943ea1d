/*
 * Replays PhotoEditorKt.EditorContent with nine stored editor arguments and a modifier each time
 * it is invoked with a Composer. It forwards the caller's flags with bit 0 set.
 */
package app.attachphoto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionLayoutLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags from the caller, which PanelLayoutLambda does not keep. A stored 4 reaches
     * EditorContent as updateChangedFlags(5).
     */
    public final /* synthetic */ int $$changed;
    public final List items;
    public final Modifier modifier;
    public final Function0 onClickUndo;
    public final Function0 onClickEmoji;
    public final Function0 isDrawMode;
    /**
     * The only Function1 here. The other eight callbacks and suppliers are all Function0.
     */
    public final Function1 onChangeDrawColor;
    public final Function0 onClickSaveImage;
    public final Function0 onClickRedo;
    public final Function0 onChangeDrawMode;
    public final Function0 selectedColor;

    /**
     * The constructor order, not the field order, is the order used in invoke.
     */
    public SectionLayoutLambda(Function0 isDrawMode, List list, Function0 selectedColor, Function0 onChangeDrawMode, Function1 onChangeDrawColor, Function0 onClickEmoji, Function0 onClickUndo, Function0 onClickRedo, Function0 onClickSaveImage, Modifier modifier, int i) {
        this.isDrawMode = isDrawMode;
        this.items = list;
        this.selectedColor = selectedColor;
        this.onChangeDrawMode = onChangeDrawMode;
        this.onChangeDrawColor = onChangeDrawColor;
        this.onClickEmoji = onClickEmoji;
        this.onClickUndo = onClickUndo;
        this.onClickRedo = onClickRedo;
        this.onClickSaveImage = onClickSaveImage;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A wrong first argument type throws ClassCastException. The Integer second argument is
        // unboxed and ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The seven Function0 arguments share one type: isDrawMode, selectedColor,
        // onChangeDrawMode, then emoji, undo, redo and save. Reordering them compiles but swaps
        // handlers.
        PhotoEditorKt.EditorContent(this.isDrawMode, this.items, this.selectedColor, this.onChangeDrawMode, this.onChangeDrawColor, this.onClickEmoji, this.onClickUndo, this.onClickRedo, this.onClickSaveImage, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
