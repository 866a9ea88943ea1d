/*
 * Handles a press on a reorderable list. If the press's x lies within the range held in
 * visibleRange, it runs onScrollStart and searches the visible items for one spanning the press's
 * y. Unless none matches or the item is fixed, that item and its index are recorded in the shared
 * ReorderableLazyListState.
 */
package app.folder;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.runtime.MutableState;

import app.ui.ReorderableLazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ScrollToItemHandler implements Function1 {
    public final Function0 onScrollStart;
    public final ReorderableLazyListState stateHolder;
    public final MutableState visibleRange;

    public ScrollToItemHandler(Function0 onScrollStart, ReorderableLazyListState stateHolder, MutableState visibleRange) {
        this.onScrollStart = onScrollStart;
        this.stateHolder = stateHolder;
        this.visibleRange = visibleRange;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        IntProgression progression = (IntRange) this.visibleRange.getValue();
        int first = progression.getFirst();
        int last = progression.getLast();
        // The packed offset holds x in the high and y in the low 32 bits, each as float bits.
        int x = (int) Float.intBitsToFloat((int) (offset.a >> 32));
        // Both ends are inclusive. With range 0..100, x = 100 proceeds, while x = 101 does
        // nothing, not even onScrollStart.
        if (first <= x && x <= last) {
            this.onScrollStart.invoke();
            long packedOffset = offset.a;
            ReorderableLazyListState reorderableLazyListState = this.stateHolder;
            java.util.Iterator it = reorderableLazyListState.getListState().getLayoutInfo().getVisibleItemsInfo().iterator();
            while (true) {
                if (!it.hasNext()) {
                    // obj is reused to hold the match; null means no visible item contained y.
                    obj = null;
                    break;
                }
                obj = it.next();
                LazyListItemInfo itemInfo = (LazyListItemInfo) obj;
                int y = (int) Float.intBitsToFloat((int) (packedOffset & 4294967295L));
                // Both bounds are inclusive and the first match wins. With items at offset 0 (size
                // 120) and offset 120 (size 120), y = 120 picks the first item.
                if (itemInfo.getOffset() <= y && y <= itemInfo.getOffset() + itemInfo.getSize()) {
                    break;
                }
            }
            LazyListItemInfo hitItem = (LazyListItemInfo) obj;
            // A press between items, or on a fixed item, leaves the target and
            // dragging item unchanged, although onScrollStart has already run.
            if (!(hitItem == null || ((Boolean) reorderableLazyListState.isFixedItem().invoke(hitItem.getIndex())).booleanValue())) {
                Integer index = hitItem.getIndex();
                reorderableLazyListState.getCurrentIndexOfDraggedItem().setValue(index);
                reorderableLazyListState.getDraggingItem().setValue(hitItem);
            }
        }
        return Unit.INSTANCE;
    }
}
