/*
 * Each call builds a new insertion-ordered map from each BannerType's key to that BannerType, in
 * BannerType.ENTRIES order.
 */
package app.assembly;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class IndexedByKeyProvider implements Function0 {
    public IndexedByKeyProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Iterable<BannerType> iterableEntries = BannerType.ENTRIES;
        // The initial capacity is sized for the entry count, using 10 if the entries are not a
        // Collection, and is never below 16.
        int iCoerceAtLeast = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterableEntries, 10)), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(iCoerceAtLeast);
        for (BannerType bannerType : iterableEntries) {
            // If two entries share a key, the later BannerType wins, but the key keeps its first
            // position.
            linkedHashMap.put(bannerType.key, bannerType);
        }
        return linkedHashMap;
    }
}
