/*
 * Replays PhotoPickerComposables.selectedCountLabel with two stored ints and a modifier whenever
 * it is invoked with a Composer.
 */
package app.attachphoto;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OffsetLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags for the call. invoke sets bit 0, turning a stored 0 into 1 and a stored 2 into 3.
     */
    public final /* synthetic */ int $$changed;
    public final int left;
    public final Modifier modifier;
    public final int top;

    public OffsetLambda(int i, int i2, Modifier modifier, int i3) {
        this.left = i;
        this.top = i2;
        this.modifier = modifier;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // left goes first and top second. Both are ints, so swapping them compiles and silently
        // changes the output.
        PhotoPickerComposables.selectedCountLabel(this.left, this.top, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
