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
        // More than 8 days left yields no label at all.
        if (countdownTimer.days() > 8) {
            return null;
        }
        if (countdownTimer.days() > 0) {
            return (countdownTimer.days() + "일");
        }
        if (countdownTimer.hours() > 0) {
            return (countdownTimer.hours() + "시간");
        }
        if (countdownTimer.minutes() > 0) {
            return (countdownTimer.minutes() + "분");
        }
        // A remaining time under one minute still reads as one minute; all zero yields null.
        if (countdownTimer.seconds() > 0) {
            return "1분";
        }
        return null;
    }
}
