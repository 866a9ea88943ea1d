/*
 * Source of the current time in milliseconds, so callers can swap clocks.
 */
package app.clock;

public interface Clock2 {
    long currentMillis();
}
