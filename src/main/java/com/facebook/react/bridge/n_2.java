/*
 * Two-argument Kotlin function that casts map and key, then returns DynamicFromMap.g's result.
 */
package com.facebook.react.bridge;

import kotlin.jvm.functions.Function2;

public final class n_2 implements Function2 {
    @Override
    public final Object invoke(Object readableMap, Object str) {
        return DynamicFromMap.g((ReadableMap) readableMap, (String) str);
    }
}
