/*
 * Adapts a callback of two floats and an Offset into the four-float onScaled callback. The two
 * floats pass through unchanged, and the Offset becomes two ratios against the two halves of
 * sizeProvider.a().
 */
package app.backgroundrender;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.geometry.Offset;

public final class ScaleOffsetLambda implements kotlin.jvm.functions.Function3 {
    public final Function4 onScaled;
    public final PointerInputScope sizeProvider;

    public ScaleOffsetLambda(Function4 function4, PointerInputScope pointerInputScope) {
        this.onScaled = function4;
        this.sizeProvider = pointerInputScope;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float floatValue = ((Float) obj).floatValue();
        float floatValue2 = ((Float) obj2).floatValue();
        Offset dragScope = (Offset) obj3;
        Function4 function4 = this.onScaled;
        // A null onScaled turns the call into a no-op that still returns Unit.
        if (function4 != null) {
            // The high 32 bits of dragScope.a are read as a float and divided by the high 32 bits
            // of sizeProvider.a() taken as an int. The low halves give the fourth value in the
            // same way. Example: a float of 200.0 over an int of 800 gives 0.25. A zero divisor
            // yields Infinity or NaN, not an exception.
            function4.invoke(Float.valueOf(floatValue), Float.valueOf(floatValue2), Float.valueOf(Float.intBitsToFloat((int) (dragScope.a >> 32)) / ((int) (this.sizeProvider.a() >> 32))), Float.valueOf(Float.intBitsToFloat((int) (dragScope.a & 4294967295L)) / ((int) (this.sizeProvider.a() & 4294967295L))));
        }
        return Unit.INSTANCE;
    }
}
