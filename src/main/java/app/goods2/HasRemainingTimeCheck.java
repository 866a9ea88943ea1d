/*
 * Returns true when the countdown timer reports at least one whole day left: 0 days gives false,
 * and 1 or more gives true.
 */
package app.goods2;

import kotlin.jvm.functions.Function0;

import app.duration.CountdownTimer;

public final class HasRemainingTimeCheck implements Function0 {

    public final CountdownTimer countdownTimer;

    public HasRemainingTimeCheck(CountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(this.countdownTimer.getDays() >= 1L);
    }
}
