/*
 * Returns DynamicFromMap.d applied to its arguments, cast to ReadableMap and String respectively.
 */
package com.facebook.react.bridge;

import kotlin.jvm.functions.Function2;

public final class q_2 implements Function2 {
    @Override
    public final Object invoke(Object readableMap, Object str) {
        return DynamicFromMap.d((ReadableMap) readableMap, (String) str);
    }
}
