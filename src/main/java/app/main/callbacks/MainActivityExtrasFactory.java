/*
 * Supplies a new, empty insertion-ordered map on every invocation, so no two callers share a map.
 */
package app.main.callbacks;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class MainActivityExtrasFactory implements Function0<LinkedHashMap<Object, Object>> {
    @Override // kotlin.jvm.functions.Function0
    public final LinkedHashMap<Object, Object> invoke() {
        return new LinkedHashMap<>();
    }
}
