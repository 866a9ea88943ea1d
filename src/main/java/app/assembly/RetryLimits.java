/*
 * Holds one compile-time int constant, MAX_RETRIES, whose value is 0.
 */
package app.assembly;

public final class RetryLimits {
    public static final int MAX_RETRIES = 0;
}
