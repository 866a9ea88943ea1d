package app.goods2;

import kotlin.jvm.functions.Function0;

import app.duration.CountdownTimer;
import o2.x3_2;

public final class CountdownTextProvider implements Function0 {

    public final CountdownTimer countdownTimer;

    public final x3_2 endedState;

    public final x3_2 showDaysState;

    public CountdownTextProvider(CountdownTimer countdownTimer, x3_2 endedState, x3_2 showDaysState) {
        this.countdownTimer = countdownTimer;
        this.endedState = endedState;
        this.showDaysState = showDaysState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The ended state is checked first and wins over the days state. Both must hold non-null
        // Booleans.
        if (((Boolean) this.endedState.getValue()).booleanValue()) {
            return "블프특가 종료";
        }
        if (((Boolean) this.showDaysState.getValue()).booleanValue()) {
            return k2.t_2.a(this.countdownTimer.days(), "D-");
        }
        // Each field is zero-padded to at least two digits, so 5, 7 and 9 format as 05 : 07 : 09.
        CountdownTimer countdownTimer = this.countdownTimer;
        return co.vellezo.offerwall.base.presenter.list.a_2.a(new Object[]{countdownTimer.hours(), countdownTimer.minutes(), countdownTimer.seconds()}, 3, "%02d : %02d : %02d 남음", "format(...)");
    }
}
