/*
 * Casts its two arguments to ReadableMap and String and returns DynamicFromMap.c for them.
 */
package com.facebook.react.bridge;

import kotlin.jvm.functions.Function2;

public final class o_2 implements Function2 {
    @Override
    public final Object invoke(Object readableMap, Object str) {
        return DynamicFromMap.c((ReadableMap) readableMap, (String) str);
    }
}
