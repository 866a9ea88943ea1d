/*
 * Replays PhotoPickerComposables.albumGrid with three callbacks, a content lambda and a modifier
 * each time it is invoked with a Composer.
 */
package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRowLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags from the caller. invoke ORs in 1, so a stored 2 is sent as updateChangedFlags(3).
     */
    public final /* synthetic */ int $$changed;
    public final Function2 content;
    public final Modifier modifier;
    public final Function0 onOne;
    public final Function0 onThree;
    public final Function0 onTwo;

    public ContentRowLambda(Function0 function0, Function0 function02, Function0 function03, Function2 function2, Modifier modifier, int i) {
        this.onOne = function0;
        this.onTwo = function02;
        this.onThree = function03;
        this.content = function2;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is not a Composer. The second
        // argument is unboxed and unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // onOne, onTwo and onThree are all Function0 and go in that order. A swap compiles but
        // runs the wrong handler.
        PhotoPickerComposables.albumGrid(this.onOne, this.onTwo, this.onThree, this.content, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
