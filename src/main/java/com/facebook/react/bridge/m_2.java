/*
 * Kotlin function casting its arguments to ReadableMap and String, returning DynamicFromMap.b of
 * them.
 */
package com.facebook.react.bridge;

import kotlin.jvm.functions.Function2;

public final class m_2 implements Function2 {
    @Override
    public final Object invoke(Object readableMap, Object str) {
        return DynamicFromMap.b((ReadableMap) readableMap, (String) str);
    }
}
