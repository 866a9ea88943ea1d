package app.review2;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

// Lambda: looks up the list stored in the map under the current key
// Captured: listMap (state holding the map), selectedKey (state holding the key)

public final class MapListLookup implements Function0 {
    public final x3_2 listMap;
    public final n1_2 selectedKey;

    /**
     * The parameters are declared as n1_2 and stored as x3_2.
     */
    public MapListLookup(n1_2 listMap, n1_2 selectedKey) {
        this.listMap = listMap;
        this.selectedKey = selectedKey;
    }

    @Override
    public final Object invoke() {
        // The map state must hold a non-null map, or get throws.
        Map map = (Map) this.listMap.getValue();
        String key = (String) this.selectedKey.getValue();
        // A missing key and a key mapped to null both yield an empty list, never null.
        List result = (List) map.get(key);
        return result == null ? CollectionsKt.emptyList() : result;
    }
}
