/*
 * Stores the low 32 bits of each IntSize it is handed into the given MutableIntState, keeping only
 * the latest. For example, packed value 0x0000000A00000014 stores 20 (0x14), and the upper 32 bits
 * are dropped.
 */
package app.component.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

public final class IndexSelectionHandler implements Function1<IntSize, Unit> {

    public final MutableIntState target;

    public IndexSelectionHandler(MutableIntState intState) {
        this.target = intState;
    }

    @Override
    public final Unit invoke(IntSize intSize) {
        // lower 32 bits of the packed size value
        target.setIntValue((int) (intSize.a & 4294967295L));
        return Unit.INSTANCE;
    }
}
