/*
 * Divides remaining milliseconds by 60,000, then takes the result modulo 60. For 3,723,000 ms that
 * is 62 minutes, reported as 2.
 */
package app.duration;

import kotlin.jvm.functions.Function0;

/** Minutes part of the remaining time. */
public final class DurationMinutesProvider implements Function0 {
    public final CountdownTimer source;
    public DurationMinutesProvider(CountdownTimer s) { this.source = s; }
    @Override
    public final Object invoke() { return (source.getRemainingMillis() / 60000) % 60; }
}
