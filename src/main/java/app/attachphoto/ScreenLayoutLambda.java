/*
 * Replays PhotoPickerComposables.photoPickerScreen with fifteen stored arguments each time it is
 * invoked with a Composer. The fifteen are a flag, two ints, nine Function0 callbacks, one
 * Function1, a Function2 content lambda and a modifier. The constructor's last int is not stored,
 * so invoke always sends updateChangedFlags(1) whatever the caller passed.
 */
package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLayoutLambda implements kotlin.jvm.functions.Function2 {
    public final Function2 content;
    public final int count;
    public final boolean enabled;
    public final int index;
    public final Modifier modifier;
    public final Function0 onEight;
    public final Function0 onFive;
    public final Function0 onFour;
    /**
     * The only Function1. Unlike the Function0 callbacks, putting it in the wrong slot fails to
     * compile.
     */
    public final Function1 onSelect;
    public final Function0 onSeven;
    public final Function0 onSix;
    public final Function0 onThree;
    public final Function0 onTwo;
    public final Function0 onOne;
    public final Function0 onNine;

    /**
     * The parameter order here is the order used in invoke: enabled, count, onOne, index, onTwo to
     * onSeven, onSelect, onEight, content, onNine, modifier.
     */
    public ScreenLayoutLambda(boolean z, int i, Function0 function0, int i2, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function1 function1, Function0 function08, Function2 function2, Function0 function09, Modifier modifier, int i3) {
        this.enabled = z;
        this.count = i;
        this.onOne = function0;
        this.index = i2;
        this.onTwo = function02;
        this.onThree = function03;
        this.onFour = function04;
        this.onFive = function05;
        this.onSix = function06;
        this.onSeven = function07;
        this.onSelect = function1;
        this.onEight = function08;
        this.content = function2;
        this.onNine = function09;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires a Composer. The Integer second argument is unboxed and otherwise
        // unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // onSelect sits between onSeven and onEight, and content between onEight and onNine. The
        // nine Function0 values share one type, so a misplaced one still compiles but wires a
        // control to the wrong action.
        PhotoPickerComposables.photoPickerScreen(this.enabled, this.count, this.onOne, this.index, this.onTwo, this.onThree, this.onFour, this.onFive, this.onSix, this.onSeven, this.onSelect, this.onEight, this.content, this.onNine, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
