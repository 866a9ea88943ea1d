/*
 * Kotlin function returning DynamicFromMap.h for its arguments cast to ReadableMap and String.
 */
package com.facebook.react.bridge;

import kotlin.jvm.functions.Function2;

public final class t_2 implements Function2 {
    @Override
    public final Object invoke(Object readableMap, Object str) {
        return DynamicFromMap.h((ReadableMap) readableMap, (String) str);
    }
}
