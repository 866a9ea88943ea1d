/*
 * Kotlin function that passes a cast ReadableMap and String key to DynamicFromMap.f.
 */
package com.facebook.react.bridge;

import kotlin.jvm.functions.Function2;

public final class p_2 implements Function2 {
    @Override
    public final Object invoke(Object readableMap, Object str) {
        return DynamicFromMap.f((ReadableMap) readableMap, (String) str);
    }
}
