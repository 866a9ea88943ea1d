/*
 * Finds the list index of the visible item that spans a fixed point in the viewport, and returns
 * null when nothing is visible or no item spans that point.
 */
package app.goods2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

public final class CurrentIndexProvider implements Function0 {

    public final LazyListState listState;

    public CurrentIndexProvider(LazyListState lazyListState) {
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyListState lazyListState = this.listState;
        LazyListLayoutInfo layoutInfo = lazyListState.getLayoutInfo();
        List<LazyListItemInfo> visibleItems = layoutInfo.getVisibleItemsInfo();
        // An empty visible list returns null before the layout's a() value is read.
        if (visibleItems.isEmpty()) {
            return null;
        }
        // Index of the first visible item covering the point one third into the viewport.
        int i10 = (int) (layoutInfo.a() >> 32);
        Object obj;
        Iterator iterator = visibleItems.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            LazyListItemInfo item = (LazyListItemInfo) obj;
            int offset = item.getOffset();
            int offset2 = item.getOffset() + item.getSize();
            // The point is the high 32 bits of a() divided by three with integer division, so 300
            // and 301 both give 100.
            int third = i10 / 3;
            // Both bounds are inclusive, so when one item ends exactly where the next begins, the
            // earlier one in iteration order wins: items at 0..100 and 100..250 with point 100
            // pick the first.
            if (offset <= third && third <= offset2) {
                break;
            }
        }
        LazyListItemInfo found = (LazyListItemInfo) obj;
        if (found != null) {
            return Integer.valueOf(found.getIndex());
        }
        return null;
    }
}
