package app.review2;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

// Lambda: looks up the list stored in the map under the current key
// Captured: listMap (state holding the map), selectedKey (state holding the key)

public final class MapListLookup implements Function0 {
    public final State listMap;
    public final MutableState selectedKey;

    /**
     * The parameters are declared as MutableState and stored as State.
     */
    public MapListLookup(MutableState listMap, MutableState selectedKey) {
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
