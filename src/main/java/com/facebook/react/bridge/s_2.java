/*
 * Casts the map and key arguments, then returns what DynamicFromMap.a gives for them.
 */
package com.facebook.react.bridge;

import kotlin.jvm.functions.Function2;

public final class s_2 implements Function2 {
    @Override
    public final Object invoke(Object readableMap, Object str) {
        return DynamicFromMap.a((ReadableMap) readableMap, (String) str);
    }
}
