/*
 * Holds a single process-wide mutable boolean switch, false by default.
 */
package app.config;

public final class FeatureFlags {
    public static boolean enabled;
}
