/*
 * Function0 that turns the timer's remaining time into a short Korean label built from its largest
 * nonzero unit. It returns null when more than eight days remain or when nothing is left.
 */
package app.goodsdetail.ui;

import kotlin.jvm.functions.Function0;

import app.duration.CountdownTimer;

public final class RemainingTimeFormatter implements Function0 {
    public final CountdownTimer timer;

    public RemainingTimeFormatter(CountdownTimer countdownTimer) {
        this.timer = countdownTimer;
    }

    @Override
    public final Object invoke() {
        CountdownTimer countdownTimer = this.timer;
        // Nine or more days gives null, while exactly eight days still gives "8일".
        if (countdownTimer.getDays() > 8) {
            return null;
        }
        if (countdownTimer.getDays() > 0) {
            return (countdownTimer.getDays() + "일");
        }
        if (countdownTimer.getHours() > 0) {
            return (countdownTimer.getHours() + "시간");
        }
        if (countdownTimer.getMinutes() > 0) {
            return (countdownTimer.getMinutes() + "분");
        }
        // Any time under a minute is rounded up to one minute. For example, 0 days, 0 hours, 0
        // minutes and 42 seconds gives "1분".
        if (countdownTimer.getSeconds() > 0) {
            return "1분";
        }
        return null;
    }
}
