package app.reactnative.bridge;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

// Creates a Pair mapping outerKey -> Map of (key -> value)

public final class NestedMapFactory {
    /**
     * Example: ("a", "b", "outer") gives outer to {a=b}. The inner map always has exactly one
     * entry.
     */
    public static Pair toNestedMap(String key, String value, String outerKey) {
        return TuplesKt.to(outerKey, MapsKt.mapOf(TuplesKt.to(key, value)));
    }
}
