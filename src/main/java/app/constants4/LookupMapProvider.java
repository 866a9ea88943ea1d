/*
 * Builds a LinkedHashMap from each FilterKey's id to that key, in the iteration order of
 * FilterKey.allKeys. A later key with a repeated id replaces the earlier value in place.
 */
package app.constants4;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/** Maps every filter key by its id. */
public final class LookupMapProvider implements Function0 {
    @Override
    public final Object invoke() {
        Iterable iterable = FilterKey.allKeys;
        // Presizes the map so that all keys fit without resizing, and never below 16. For example,
        // 30 keys give 30 / 0.75 + 1 = 41, while 5 keys give 7, which is raised to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16);
        Map destination = new LinkedHashMap(capacity);
        for (Object element : iterable) {
            destination.put(((FilterKey) element).id, element);
        }
        return destination;
    }
}
