/*
 * Builds the countdown label for a timer, choosing among three forms by reading two boolean states
 * in order on each call.
 */
package app.goods2;

import kotlin.jvm.functions.Function0;

import app.duration.CountdownTimer;
import androidx.compose.runtime.State;

public final class CountdownTextProvider implements Function0 {

    public final CountdownTimer countdownTimer;

    public final State endedState;

    public final State showDaysState;

    public CountdownTextProvider(CountdownTimer countdownTimer, State endedState, State showDaysState) {
        this.countdownTimer = countdownTimer;
        this.endedState = endedState;
        this.showDaysState = showDaysState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The ended state is checked first, so it wins even when the days state is also true.
        if (((Boolean) this.endedState.getValue()).booleanValue()) {
            return "블프특가 종료";
        }
        if (((Boolean) this.showDaysState.getValue()).booleanValue()) {
            return ("D-" + this.countdownTimer.getDays());
        }
        CountdownTimer countdownTimer = this.countdownTimer;
        // Each part is zero-padded to two digits: 5 hours, 7 minutes and 9 seconds format as 05 :
        // 07 : 09, followed by the fixed suffix.
        return String.format("%02d : %02d : %02d 남음", java.util.Arrays.copyOf(new Object[]{countdownTimer.getHours(), countdownTimer.getMinutes(), countdownTimer.getSeconds()}, 3));
    }
}
