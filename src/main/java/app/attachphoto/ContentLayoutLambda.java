/*
 * Holds ten arguments for PhotoPickerComposables.photoAccessSection and replays them each time it
 * is invoked with a Composer. The ten are a flag, two ints, six Function0 callbacks and one
 * Function2 content lambda.
 */
package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLayoutLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The only Function2. Because its type differs from the Function0 callbacks, passing it in a
     * callback slot fails to compile.
     */
    public final Function2 content;
    public final int count;
    public final boolean enabled;
    public final int index;
    public final Function0 onFive;
    public final Function0 onFour;
    public final Function0 onOne;
    public final Function0 onSix;
    public final Function0 onThree;
    public final Function0 onTwo;

    /**
     * The last int is not stored; invoke passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ContentLayoutLambda(boolean z, int i, Function0 function0, int i2, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function2 function2, Function0 function06, int i3) {
        this.enabled = z;
        this.count = i;
        this.onOne = function0;
        this.index = i2;
        this.onTwo = function02;
        this.onThree = function03;
        this.onFour = function04;
        this.onFive = function05;
        this.content = function2;
        this.onSix = function06;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer must be the first argument. The Integer second argument is unboxed and
        // discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order interleaves values and callbacks: enabled, count, onOne, index, then
        // onTwo to onFive, content and onSix. The six Function0 values share one type, so
        // reordering them still compiles but changes which action each control runs.
        PhotoPickerComposables.photoAccessSection(this.enabled, this.count, this.onOne, this.index, this.onTwo, this.onThree, this.onFour, this.onFive, this.content, this.onSix, composer, a);
        return Unit.INSTANCE;
    }
}
