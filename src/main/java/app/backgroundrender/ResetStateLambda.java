/*
 * Consumes every PointerInputChange it receives and ignores the Offset argument, then returns
 * Unit.
 */
package app.backgroundrender;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputChange;

import androidx.compose.ui.geometry.Offset;

public final class ResetStateLambda implements kotlin.jvm.functions.Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange timeoutResult = (PointerInputChange) obj;
        Offset dragScope = (Offset) obj2;
        // Marks the change consumed, so handlers that check consumption can skip it.
        timeoutResult.consume();
        return Unit.INSTANCE;
    }
}
