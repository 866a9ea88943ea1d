/*
 * A size callback that stores the measured width of the element at $index in the integer list held
 * by $tabIndexes. It compares first and writes a new list only when the stored entry is missing or
 * differs, so an unchanged width leaves the state untouched.
 */
package app.home.overlay;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

public final class ListIndexUpdater implements Function1 {
    public final int $index;
    public final MutableState $tabIndexes;

    public ListIndexUpdater(int index, MutableState tabIndexes) {
        this.$index = index;
        this.$tabIndexes = tabIndexes;
    }

    @Override
    public final Object invoke(Object sizeArg) {
        long size = ((IntSize) sizeArg).a;
        // getOrNull returns null when $index is outside the list; in that case a new list with the
        // same contents is still built and set.
        Integer intOrNull = (Integer) CollectionsKt.getOrNull((List) this.$tabIndexes.getValue(), this.$index);
        // The upper 32 bits of the packed size hold the width.
        if (intOrNull == null || intOrNull.intValue() != ((int) (size >> 32))) {
            MutableState mutableState = this.$tabIndexes;
            Iterable $this$mapIndexed$iv = (List) mutableState.getValue();
            ArrayList destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$mapIndexed$iv, 10));
            int index$iv$iv = 0;
            for (Object item$iv$iv : $this$mapIndexed$iv) {
                int index = index$iv$iv + 1;
                if (index$iv$iv < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                int width = ((Number) item$iv$iv).intValue();
                // Copies each entry except the one at $index, which gets the new width: the list
                // [80, 100, 90] with index 1 and width 120 gives [80, 120, 90].
                destination$iv$iv.add(Integer.valueOf(index$iv$iv == this.$index ? (int) (size >> 32) : width));
                index$iv$iv = index;
            }
            mutableState.setValue(destination$iv$iv);
        }
        return Unit.INSTANCE;
    }
}
