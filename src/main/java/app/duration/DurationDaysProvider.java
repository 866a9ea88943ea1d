/*
 * Divides the CountdownTimer's remaining milliseconds by 86,400,000, the milliseconds in a day.
 * With integer millis, 200,000,000 gives 2.
 */
package app.duration;

import kotlin.jvm.functions.Function0;

/** Remaining whole days. */
public final class DurationDaysProvider implements Function0 {
    public final CountdownTimer source;
    public DurationDaysProvider(CountdownTimer s) { this.source = s; }
    @Override
    public final Object invoke() { return source.getRemainingMillis() / 86400000; }
}
