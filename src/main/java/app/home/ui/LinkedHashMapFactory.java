/*
 * Zero-argument factory that returns a new, empty LinkedHashMap on each call; the map keeps keys
 * in insertion order.
 */
package app.home.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedHashMapFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
