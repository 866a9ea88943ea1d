/*
 * Reads the map stored under the UNMANAGED key of the launching intent's extras and returns a
 * flattened copy with the same keys. A missing bundle, a missing key or a non-map value yields an
 * empty map.
 */
package app.main.callbacks;

import android.os.Bundle;

import com.garlatec.android.ui.activity.main.AblyReactActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class UnmanagedExtrasProvider implements Function0<Map<String, Object>> {
    public final AblyReactActivity $this_unmanagedExtras;

    public UnmanagedExtrasProvider(AblyReactActivity ablyReactActivity) {
        this.$this_unmanagedExtras = ablyReactActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Map<String, Object> invoke() {
        Bundle extras = this.$this_unmanagedExtras.getIntent().getExtras();
        Object unmanaged = extras != null ? extras.getSerializable("UNMANAGED") : null;
        Map map = unmanaged instanceof Map ? (Map) unmanaged : null;
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        // Sized from the source count so that copying every entry does not trigger a rehash.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            // An empty list becomes null, and a value that is not a list is copied unchanged. For
            // example, a value [a, b] is stored as a.
            Map.Entry entry = (Map.Entry) it.next();
            // list values are reduced to their first element
            linkedHashMap.put(entry.getKey(), entry.getValue() instanceof List ? CollectionsKt.firstOrNull((List) entry.getValue()) : entry.getValue());
        }
        return linkedHashMap;
    }
}
