/*
 * Replays PhotoEditorKt.PhotoEditorScreen with twelve stored arguments each time it is invoked
 * with a Composer. The twelve are image and draw-mode suppliers, a list, a colour supplier, two
 * Function1 handlers, five click and mode callbacks, and a modifier. It keeps no flags field: the
 * constructor's final int is discarded, and invoke sends updateChangedFlags(1) as the first flags
 * value and updateChangedFlags(0) as the second, followed by a fixed 0.
 */
package app.attachphoto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PanelLayoutLambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final Modifier modifier;
    /**
     * Fields are declared in a different order from the constructor. Only the constructor
     * parameters and the call in invoke fix the argument order, so field order does not matter.
     */
    public final Function0 onClickSaveImage;
    public final Function0 onClickEmoji;
    public final Function0 onChangeDrawMode;
    public final Function1 setPhotoEditor;
    public final Function0 onClickRedo;
    public final Function0 onClickUndo;
    public final Function0 selectedColor;
    public final Function0 isDrawMode;
    public final Function0 imageUri;
    public final Function1 onChangeDrawColor;

    /**
     * To add or remove an argument, change this signature, the assignments and the forwarding call
     * together. Otherwise, values shift into neighbouring slots of the same type.
     */
    public PanelLayoutLambda(Function0 imageUri, Function0 isDrawMode, List list, Function0 selectedColor, Function1 setPhotoEditor, Function0 onChangeDrawMode, Function1 onChangeDrawColor, Function0 onClickEmoji, Function0 onClickUndo, Function0 onClickRedo, Function0 onClickSaveImage, Modifier modifier, int i) {
        this.imageUri = imageUri;
        this.isDrawMode = isDrawMode;
        // The list is stored as the reference passed in.
        this.items = list;
        this.selectedColor = selectedColor;
        this.setPhotoEditor = setPhotoEditor;
        this.onChangeDrawMode = onChangeDrawMode;
        this.onChangeDrawColor = onChangeDrawColor;
        this.onClickEmoji = onClickEmoji;
        this.onClickUndo = onClickUndo;
        this.onClickRedo = onClickRedo;
        this.onClickSaveImage = onClickSaveImage;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second must be an Integer and is discarded
        // after unboxing.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // Forwarded in constructor order. setPhotoEditor and onChangeDrawColor share Function1, as do
        // the eight Function0 slots, so a swap compiles but changes which handler runs.
        PhotoEditorKt.PhotoEditorScreen(this.imageUri, this.isDrawMode, this.items, this.selectedColor, this.setPhotoEditor, this.onChangeDrawMode, this.onChangeDrawColor, this.onClickEmoji, this.onClickUndo, this.onClickRedo, this.onClickSaveImage, this.modifier, composer, a, RecomposeScopeImplKt.updateChangedFlags(0), 0);
        return Unit.INSTANCE;
    }
}
