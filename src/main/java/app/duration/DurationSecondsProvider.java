/*
 * Divides remaining milliseconds by 1,000, then takes the result modulo 60. For example, 3,723,000
 * ms is 3,723 seconds, reported as 3.
 */
package app.duration;

import kotlin.jvm.functions.Function0;

/** Seconds part of the remaining time. */
public final class DurationSecondsProvider implements Function0 {
    public final CountdownTimer source;
    public DurationSecondsProvider(CountdownTimer s) { this.source = s; }
    @Override
    public final Object invoke() { return (source.getRemainingMillis() / 1000) % 60; }
}
