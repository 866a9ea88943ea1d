/*
 * Two-argument function forwarding a ReadableMap and String key to DynamicFromMap.e, returning its
 * result.
 */
package com.facebook.react.bridge;

import kotlin.jvm.functions.Function2;

public final class r_2 implements Function2 {
    @Override
    public final Object invoke(Object readableMap, Object str) {
        return DynamicFromMap.e((ReadableMap) readableMap, (String) str);
    }
}
