/*
 * Divides remaining milliseconds by 3,600,000, the milliseconds in an hour. With integer millis,
 * 3,723,000 gives 1, and whole days are not taken out.
 */
package app.duration;

import kotlin.jvm.functions.Function0;

/** Remaining whole hours. */
public final class DurationHoursProvider implements Function0 {
    public final CountdownTimer source;
    public DurationHoursProvider(CountdownTimer s) { this.source = s; }
    @Override
    public final Object invoke() { return source.getRemainingMillis() / 3600000; }
}
